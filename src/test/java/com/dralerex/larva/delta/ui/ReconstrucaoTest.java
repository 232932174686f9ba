package com.dralerex.larva.delta.ui;

import static com.dralerex.larva.delta.Usuario.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The reconstruction jobs, through the main window: loading an XML file, viewing its planes and
 * interpolating between them, with the windows answered as a user would.
 */
public class ReconstrucaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@After
	public void fecha() throws Exception {
		fechaTudo();
	}

	/**
	 * Writes an XML file in the layout that Salvar XML writes. Each plane is an array of curves, and
	 * each curve is its points as "x y", two spaces apart.
	 */
	public static File xml(File pasta, String distancia, String[]... planos) throws Exception {
		StringBuilder fatias = new StringBuilder();
		int pontos = 0, curvas = 0;
		for (String[] plano : planos) {
			fatias.append("<slice>\r\n<n_curves>" + plano.length + "</n_curves>\r\n");
			for (String curva : plano) {
				fatias.append("<curve>" + curva + "</curve>\r\n");
				pontos += curva.split("  ").length;
			}
			fatias.append("</slice>");
			curvas += plano.length;
		}
		File arquivo = File.createTempFile("cortes", ".xml", pasta);
		Files.write(arquivo.toPath(), ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n<Slices>\r\n<Info></Info>\r\n"
				+ "<x_dimension><min>0</min><max>700</max></x_dimension>\r\n<y_dimension><min>0</min><max>370</max></y_dimension>\r\n"
				+ "<n_points>" + pontos + "</n_points>\r\n<n_curves>" + curvas + "</n_curves>\r\n<n_slices>" + planos.length
				+ "</n_slices>\r\n<dist_slices>" + distancia + "</dist_slices>\r\n" + fatias + "</Slices>").getBytes("ISO-8859-1"));
		return arquivo;
	}

	public static Interface abre() throws Exception {
		return naEDT(() -> {
			Interface janela = new Interface();
			janela.setVisible(true);
			return janela;
		});
	}

	/** Carregar XML, picking the file. */
	public static Interface carrega(Interface janela, File xml) throws Exception {
		String antes = naEDT(() -> janela.getGenericLabel().getText());
		clica(janela.getLoadButton());
		escolhe(xml);
		espera("carregado", () -> !janela.getGenericLabel().getText().equals(antes));
		return janela;
	}

	public static Interface carrega(File xml) throws Exception {
		Interface janela = carrega(abre(), xml);
		assertEquals("  XML carregado com sucesso !", naEDT(() -> janela.getGenericLabel().getText()));
		return janela;
	}

	/**
	 * Interpolar: in the correspondence window, clicks each option named before the first number
	 * and types Delta and R; in the tiling window, clicks the options named after them.
	 * Returns the result dialog's text once both result dialogs are answered.
	 */
	public static String interpola(Interface janela, String... escolhas) throws Exception {
		int i = abreTiling(janela, escolhas);
		Window tiling = janela("Tiling Options");
		for (; i < escolhas.length; i++)
			clica(tiling, escolhas[i]);
		clica(tiling, "OK");
		String resultado = responde("Número de pontos criados");
		responde("Tempo TOTAL");
		return resultado;
	}

	/**
	 * Interpolar up to the tiling window, which it leaves open. Returns the index of the first
	 * choice after Delta and R.
	 */
	public static int abreTiling(Interface janela, String... escolhas) throws Exception {
		clica(janela.getInterpolationButton());
		Window correspondencia = janela("Correspondence Option");
		int i = 0;
		for (; !escolhas[i].matches("-?[0-9.]*"); i++)
			clica(correspondencia, escolhas[i]);
		preenche(correspondencia, "Delta (%) (*):", escolhas[i]);
		preenche(correspondencia, "R (%):", escolhas[i + 1]);
		clica(correspondencia, "OK");
		return i + 2;
	}

	/** The VRML file beside the XML, once it is closed. */
	public static String wrl(File xml) throws Exception {
		File wrl = new File(xml.getPath().replaceAll("\\.xml$", ".wrl"));
		return espera("vrml fechado", () -> {
			String texto = wrl.exists() ? new String(Files.readAllBytes(wrl.toPath())) : "";
			return texto.endsWith("]}") ? texto : null;
		});
	}

	public static int conta(String texto, String trecho) {
		return texto.split(java.util.regex.Pattern.quote(trecho), -1).length - 1;
	}

	@Test
	public void carregarXMLLeUmArquivoSalvoEHabilitaAReconstrucao() throws Exception {
		Interface janela = abre();
		InterfaceTest.curva(janela, 100, 100, 200, 100, 150, 200);
		InterfaceTest.clicaEPinta(janela, janela.getNextButton());
		InterfaceTest.curva(janela, 110, 110, 190, 110, 150, 190);
		File nome = new File(pasta.getRoot(), "salvo");
		InterfaceTest.salva(janela.getSaveMenuItem(), "5", nome);
		espera("salvo", () -> janela.getGenericLabel().getText().equals("  Planos salvos !"));
		carrega(janela, new File(nome.getPath() + ".xml"));
		assertEquals("  XML carregado com sucesso !", naEDT(() -> janela.getGenericLabel().getText()));
		assertTrue(naEDT(() -> janela.getViewButton().isEnabled() && janela.getInterpolationButton().isEnabled()));
	}

	@Test
	public void carregarXMLRecusaUmPlanoSoUmaDistanciaQueNaoENumeroEUmPontoSemY() throws Exception {
		// a failed load after a good one leaves nothing to view or interpolate
		Interface janela = carrega(xml(pasta.getRoot(), "5", new String[] { "0 0  9 0  9 9" }, new String[] { "0 0  9 0  9 9" }));
		clica(janela.getLoadButton());
		escolhe(xml(pasta.getRoot(), "5", new String[] { "0 0  9 0  9 9" }));
		responde("não contém planos suficientes");
		espera("falha", () -> janela.getGenericLabel().getText().contains("Não foi possível carregar"));

		clica(janela.getLoadButton());
		escolhe(xml(pasta.getRoot(), "cinco", new String[] { "0 0  9 0  9 9" }, new String[] { "0 0  9 0  9 9" }));
		responde("distãncia entre planos não é válida");
		espera("falha", () -> janela.getGenericLabel().getText().contains("Não foi possível carregar"));

		clica(janela.getLoadButton());
		escolhe(xml(pasta.getRoot(), "5", new String[] { "0 0  9 0  9 9" }, new String[] { "0 0  9 0  9" }));
		responde("dados do arquivo não são válidos");
		assertFalse(naEDT(() -> janela.getViewButton().isEnabled() || janela.getInterpolationButton().isEnabled()));
	}

	@Test
	public void visualizarPlanosEscreveUmaLinhaPorPlanoComZPelaDistancia() throws Exception {
		File xml = xml(pasta.getRoot(), "2.5", new String[] { "10 20  30 20  30 40", "50 60  70 60  70 80" },
				new String[] { "10 20  30 20  30 40  10 40" });
		Interface janela = carrega(xml);
		clica(janela.getViewButton());
		String wrl = wrl(xml);
		assertEquals(2, conta(wrl, "IndexedLineSet"));
		assertEquals(0, conta(wrl, "IndexedFaceSet"));
		assertTrue(wrl, wrl.contains("point [\r\n10.0 2.5 20.0 , \r\n30.0 2.5 20.0 , \r\n30.0 2.5 40.0 , \r\n50.0 2.5 60.0 , "));
		assertTrue(wrl, wrl.contains("coordIndex [\r\n 0 1 2 0 -1 \r\n 3 4 5 3 -1 \r\n"));
		assertTrue(wrl, wrl.contains("point [\r\n10.0 5.0 20.0 , "));
		assertTrue(wrl, wrl.contains("coordIndex [\r\n 0 1 2 3 0 -1 \r\n"));
	}

	@Test
	public void interpolarLigaOsPlanosComFacesEContaOsPontos() throws Exception {
		File xml = xml(pasta.getRoot(), "10", new String[] { "0 0  90 0  90 90  0 90" }, new String[] { "10 10  80 10  80 80  10 80" });
		Interface janela = carrega(xml);
		String resultado = interpola(janela, "100", "");
		assertTrue(resultado, resultado.contains("antes da Interpolação: 8\n"));
		assertTrue(resultado, resultado.contains("criados: 8\n"));
		assertTrue(resultado, resultado.contains("após da Interpolação: 16"));
		String wrl = wrl(xml);
		assertEquals(1, conta(wrl, "IndexedFaceSet"));
		assertEquals(16, conta(wrl, " -1  "));

		// an empty Delta keeps the correspondence window open and opens no tiling window
		clica(janela.getInterpolationButton());
		Window correspondencia = janela("Correspondence Option");
		clica(correspondencia, "OK");
		assertTrue(naEDT(() -> correspondencia.isShowing() && janelaAberta("Tiling Options") == null));
	}

	@Test
	public void fecharAJanelaDeTilingNaoEncerraOPrograma() throws Exception {
		Interface janela = carrega(xml(pasta.getRoot(), "10", new String[] { "0 0  9 0  9 9" }, new String[] { "0 0  9 0  9 9" }));
		abreTiling(janela, "100", "");
		Window tiling = janela("Tiling Options");
		naEDT(() -> {
			tiling.dispatchEvent(new WindowEvent(tiling, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertTrue(naEDT(() -> !tiling.isDisplayable() && janela.isShowing()));
	}
}
