package com.dralerex.larva.delta.files;

import com.dralerex.larva.delta.interpolation.ParametrosIniciais;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Classe para carregar os arquivos XML dos dados iniciais e para gerar o arquivo
 * VRML.
 */
public class XMLtoVRML {

	/**
	 * Set by carregarXML. abrirVRML derives the output name from it, so a load must succeed first.
	 */
	private String nomeArquivo;
	/**
	 * Open only between abrirVRML and fecharVRML. The escrever methods write into it.
	 */
	private RandomAccessFile file;
	
	
	/**
	 * Método responsável por carregar um arquivo XML escolhido pelo usuário.
	 * 
	 * @return Objeto ParametrosIniciais contendo os dados do arquivo lido
	 */
	public ParametrosIniciais carregarXML() {

		ParametrosIniciais parametro = null;
		String[] pontos = new String[100];
		String[] ponto = new String[2];

		try {

			// Utilizando JFileChooser para selecionar um arquivo XML
			JFileChooser arquivo = new JFileChooser();
			arquivo.setDialogTitle("Escolha o arquivo XML a ser carregado");
			FiltroDeExtensao filter = new FiltroDeExtensao("xml", "Arquivos XML");
			arquivo.addChoosableFileFilter(filter);

			if (arquivo.showOpenDialog(arquivo) == JFileChooser.APPROVE_OPTION) {

				// Carregando o arquivo XML selecionado
				BufferedReader br = new BufferedReader(new FileReader(arquivo
						.getSelectedFile()));

				File arq = arquivo.getSelectedFile();
				nomeArquivo = arq.getPath();

				try {

					parametro = new ParametrosIniciais();

					// Ignora as linhas iniciais do arquivo
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();

					// Keeps the text between a 10-character opening tag and an 11-character
					// closing tag. A 23-character line yields characters 10 and 11.
					String line_str = br.readLine();
					parametro.setNumeroInicialTotalPontos(Integer
							.parseInt(line_str.substring(10, line_str.length() - 11)));

					br.readLine();

					line_str = br.readLine();
					parametro
							.setNumeroPlanos(Integer.parseInt(line_str.substring(10, line_str
									.length() - 11)));

					// Verifica se o arquivo não contem planos suficientes para a
					// Interpolação
					if (parametro.getNumeroPlanos() < 2) {
						JOptionPane
								.showMessageDialog(null,
										"Erro: O arquivo não contém planos suficientes para a Interpolação ");
						return null;
					}

					line_str = br.readLine();
					try {
						// Same scheme as above, with 13- and 14-character tags.
						parametro
								.setDistanciaEntrePlanos(Float.parseFloat(line_str.substring(
										13, line_str.length() - 14)));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						JOptionPane
								.showMessageDialog(null,
										"Erro: A distãncia entre planos não é válida");
						return null;
					}

					parametro.setPlanos(new float[parametro.getNumeroPlanos()][][][]);

					for (int i = 0; i < parametro.getNumeroPlanos(); i++) {
						// One line is skipped before each plane's curve count.
						br.readLine();

						line_str = br.readLine();
						parametro.setNumeroCurvasPorPlano(Integer
								.parseInt(line_str.substring(10, line_str.length() - 11)));

						parametro.getPlanos()[i] = new float[parametro
								.getNumeroCurvasPorPlano()][][];

						for (int j = 0; j < parametro.getNumeroCurvasPorPlano(); j++) {
							line_str = br.readLine();

							String dados = line_str.substring(7, line_str.length() - 8);

							// Points are separated by two spaces and coordinates by one, so "1 2
							// 3 4" gives (1,2) and (3,4).
							pontos = dados.split("  ");

							parametro.getPlanos()[i][j] = new float[pontos.length][3];

							for (int k = 0; k < pontos.length; k++) {
								ponto = pontos[k].split(" ");
								parametro.getPlanos()[i][j][k][0] = Float
										.parseFloat(ponto[0]);
								parametro.getPlanos()[i][j][k][1] = Float
										.parseFloat(ponto[1]);
								// Depth is (i+1) times the distance. With 2.5, the first plane
								// sits at z=2.5, not 0.
								parametro.getPlanos()[i][j][k][2] = (i + 1)
										* parametro.getDistanciaEntrePlanos();
							}
						}
					}// fim do for de planos

				} catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
					// A missing line gives null, and a short line or a point with one coordinate
					// an index out of bounds.
					e.printStackTrace();
					JOptionPane.showMessageDialog(null,
							"Erro: Os dados do arquivo não são válidos");
					return null;
				} finally {
					br.close();
				}

			} else {
				return null;
			}

		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Erro: " + e.toString());
			return null;
		}

		return parametro;

	}
	
	/**
	 * Método responsável por gerar faces no VRML.
	 * 
	 * @param curva Matriz contendo os pontos
	 */
	public void gerarFace(float[][] curva){
		
		String ptsCurva = "";
		String geometria = "";
		String ligCurva = "";
		String topologia = "";
		int nPonto = 0;
		

		for (int k = 0; k < curva.length; k++) {

			// VRML is y-up, so the stored depth goes in the second slot and planes stack
			// vertically.
			ptsCurva += curva[k][0] + " " + curva[k][2] + " " + curva[k][1]
					+ " , \r\n";

			ligCurva += " " + nPonto;
			nPonto++;
		}

		geometria += ptsCurva;
		// -1 ends the face in coordIndex.
		topologia += ligCurva + " -1 \r\n";

		// Escreve no VRML as curvas geradas
		escreverFacesVRML(geometria, topologia);
		
	}
	
	/**
	 * Método responsável por gerar planos no VRML.
	 * @param parametro parâmetros contendo os planos a serem escritos
	 */
	public void gerarPlanos(ParametrosIniciais parametro){
		
		String ptsCurva = "";
		String ptsPlano = "";
		String geometria = "";
		String ligCurva = "";
		String ligPlano = "";
		String topologia = "";
		int nPonto = 0;
		

		for (int i = 0; i < parametro.getNumeroPlanos(); i++) {

			ligPlano = "";
			ptsPlano = "";

			for (int j = 0; j < parametro.getPlanos()[i].length; j++) {

				ptsCurva = "";
				ligCurva = "";

				for (int k = 0; k < parametro.getPlanos()[i][j].length; k++) {

					ptsCurva += parametro.getPlanos()[i][j][k][0] + " "
							+ parametro.getPlanos()[i][j][k][2] + " "
							+ parametro.getPlanos()[i][j][k][1] + " , \r\n";

					ligCurva += " " + nPonto;
					// Indices run across all curves of a plane because they share one Coordinate
					// list.
					nPonto++;
				}

				// Repeating the curve's first index closes the loop. A 4-point curve starting at 0
				// gives "0 1 2 3 0 -1".
				ligPlano += ligCurva + " " +(nPonto - parametro.getPlanos()[i][j].length)+" -1 \r\n";
				ptsPlano += ptsCurva;
			}

			geometria += ptsPlano;
			topologia += ligPlano + "\r\n";

			// Escreve no VRML o plano gerado
			escreverLinhasVRML(geometria, topologia);

			// Each plane is its own Shape, so indices restart at 0.
			geometria = "";
			topologia = "";
			nPonto = 0;
		}
		
	}
	
	/**
	 * Método responsável por abrir o arquivo VRML para leitura e escrita.
	 */
	public void abrirVRML() {
		// Drops a four-character suffix, e.g. "a/b.xml" becomes "a/b.wrl".
		nomeArquivo = nomeArquivo.substring(0, nomeArquivo.length() - 4);

		nomeArquivo = nomeArquivo + ".wrl";
		File arquivoNome = new File(nomeArquivo);

		if ((arquivoNome == null) || (arquivoNome.getName().equals(""))) {
			JOptionPane.showMessageDialog(null, "Nome de Arquivo Inválido",
					"Nome de Arquivo Inválido", JOptionPane.ERROR_MESSAGE);
		} else {
			try {

				file = new RandomAccessFile(arquivoNome, "rw");
				// Descarta o conteúdo anterior de um arquivo já existente
				file.setLength(0);

				// Opens the Group children list that fecharVRML closes.
				file.writeBytes("#VRML V2.0 utf8 \r\n" + "\r\n"
						+ "Viewpoint {position 350 300 1100 "
						+ "orientation 1 0 0 -0.05}" + "Group{ children[" + "\r\n");

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Erro: " + e.toString());
				return;
			}

		}
	}
	
	/**
	 * Método responsável por escrever no VRML as faces.
	 * 
	 * @param geometria String contendo os pontos da geometria
	 * @param topologia String contendo a topologia
	 */
	public void escreverFacesVRML(String geometria, String topologia) {

		String SHAPE = "Shape { geometry IndexedFaceSet { coord Coordinate { point ["
				+ "\r\n" + geometria + "] } coordIndex [" + "\r\n" + topologia
				+ "]" + "solid FALSE } appearance Appearance { material "
				+ "Material { diffuseColor .35 .41 .43 emissiveColor .14 .16"
				+ " .17  shininess .0 } } }";

		try {
			// Write errors are dropped silently.
			file.writeBytes(SHAPE);
		} catch (Exception e) {
			return;
		}

	}
	
	/**
	 * Método responsável por escrever no VRML as linhas.
	 * 
	 * @param geometria String contendo os pontos da geometria
	 * @param topologia Mostrando como fazer as conectividades dos pontos
	 */
	public void escreverLinhasVRML(String geometria, String topologia) {

		String SHAPE = "Shape { geometry IndexedLineSet { coord Coordinate { point ["
				+ "\r\n" + geometria + "] } coordIndex [" + "\r\n" + topologia
				+ "]}" + " appearance Appearance { material "
				+ "Material { diffuseColor .35 .41 .43 emissiveColor .14 .16"
				+ " .17  shininess .0 } } }";

		try {
			file.writeBytes(SHAPE);
		} catch (Exception e) {
			return;
		}

	}
	
	/**
	 * Método responsável por fechar o arquivo VRML.
	 */
	public void fecharVRML() {
		try {

			// Closes the children list and the Group opened in abrirVRML.
			file.writeBytes("]}");

			file.close();

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}
}
