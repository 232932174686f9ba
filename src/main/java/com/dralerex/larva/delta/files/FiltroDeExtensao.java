package com.dralerex.larva.delta.files;

import java.io.File;
import java.text.MessageFormat;

import javax.swing.filechooser.FileFilter;

/**
 * Esta classe pode ser usada para aplicar filtros por extensões de arquivo.
 * Classe que estende FileFilter para aplicação de filtros por extensão de arquivo.
 */
public class FiltroDeExtensao extends FileFilter {
	private String ext = "";
	private String desc = "";
	
	/**
	 * Construtor da classe.
	 * 
	 * @param extensao extensão com a qual o filtro deve funcionar
	 * @param descricao descrição a ser mostrada no diálogo quando o filtro está aplicado
	 */
	public FiltroDeExtensao(String extensao, String descricao) {
		ext = new String(extensao);
		// The description shows the extension in parentheses, e.g. ("xml", "Arquivos XML") gives
		// "Arquivos XML (*.xml)".
		desc = MessageFormat.format("{0} (*.{1})", new Object[]{descricao, extensao});
	}

	/**
	 * Retorna um arquivo com a extensão do filtro acrescentada ao final do nome.
	 * @param arquivoOrig O arquivo para o qual se aplicará a extensão
	 * @return Um objeto arquivo com a extensão já aplicada.
	 */
	public File applyExtension(File arquivoOrig) {
		// Appends the extension even if the name already ends with it, so "dados" becomes
		// "dados.xml" in the same folder.
		return new File(arquivoOrig.getParentFile(), 
				arquivoOrig.getName().concat(".".concat(ext)));
	}

	/**
	 * Overrides FileFilter.accept()
	 * Reescreve metodo da classe pai
	 * @param aceitar Arquivo a ser filtrado
	 */
	@Override
	public boolean accept(File aceitar) {
		// Entries that can be neither read nor written are hidden, directories included.
		if(!(aceitar.canRead() || aceitar.canWrite()))
			return false;
		
		// Directories always pass so the user can navigate. The match is case-sensitive, so
		// "A.XML" is rejected by an "xml" filter.
		if(aceitar.getName().endsWith("." + ext) || aceitar.isDirectory()
				|| aceitar.isDirectory() && aceitar.isHidden()
				&& aceitar.getName().startsWith("."))
			return true;
		return false;
	}

	/**
	 * Overrides FileFilter.getDescription()
	 * Reescreve metodo da classe pai
	 * Retorna a descricao do filtro
	 * @return String contendo a descricao do filtro
	 */
	@Override
	public String getDescription() {
		return desc;
	}

}
