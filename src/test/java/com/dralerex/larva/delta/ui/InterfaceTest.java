/*
 * Tests the editor through a main window opened by ReconstrucaoTest.abre before each test and
 * disposed after it. Mouse presses on the canvas add, select and drag points; Fechar closes
 * curves, Próximo stores a plane, Limpar clears one, and Salvar writes XML. The helpers curva,
 * pintada and clicaEPinta follow a press with a wait on the canvas's pending counters, so a test
 * never reads the canvas before it has done its work. tela paints the canvas into an image on the
 * event thread, so pixel colors can be compared with known colors.
 */
package com.dralerex.larva.delta.ui;

import static com.dralerex.larva.delta.Usuario.*;
import static org.junit.Assert.*;

import com.dralerex.larva.delta.Principal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The editor's jobs, through the main window as Principal opens it: points, curves, planes, saving
 * and the about text.
 */
public class InterfaceTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private Interface janela;

	@Before
	public void abre() throws Exception {
		janela = ReconstrucaoTest.abre();
	}

	@After
	public void fecha() throws Exception {
		fechaTudo();
	}

	/** Presses each point on the canvas and closes the curve. */
	static void curva(Interface janela, int... xy) throws Exception {
		// Presses come in x, y pairs; an odd count would read past the end.
		for (int i = 0; i < xy.length; i += 2)
			mouse(janela.getCanvas(), xy[i], xy[i + 1]);
		clica(janela.getCloseButton());
		pintada(janela);
	}

	/** Waits until the canvas has carried out the closing, storing or clearing it was asked for. */
	static void pintada(Interface janela) throws Exception {
		MyCanvas c = janela.getCanvas();
		// All three counters are read on the event thread and must be zero together: closing,
		// storing and clearing each leave work the canvas finishes later.
		espera("canvas pintado", () -> c.fechaPendente == 0 && c.salvaPlanoPendente == 0 && c.limpaPlanoPendente == 0);
	}

	static void clicaEPinta(Interface janela, AbstractButton botao) throws Exception {
		clica(botao);
		pintada(janela);
	}

	/** Draws what the canvas shows now, into an image. */
	private BufferedImage tela() throws Exception {
		return naEDT(() -> {
			MyCanvas canvas = janela.getCanvas();
			// TYPE_INT_RGB makes getRGB return opaque values, matching Color.getRGB for
			// comparison.
			BufferedImage imagem = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = imagem.createGraphics();
			g.setBackground(canvas.getBackground());
			g.setColor(canvas.getForeground());
			canvas.paint(g);
			return imagem;
		});
	}

	private void texto(String esperado, javax.swing.JLabel rotulo) throws Exception {
		espera(rotulo.getText() + " -> " + esperado, () -> esperado.equals(rotulo.getText()));
	}

	/**
	 * The order matters: the queued press opens the distance dialog, and answering it opens the
	 * file chooser.
	 */
	static void salva(AbstractButton origem, String distancia, File arquivo) throws Exception {
		clica(origem);
		digita("distância", distancia);
		escolhe(arquivo);
	}

	@Test
	public void principalAbreAJanelaComProximoVisualizarEInterpolarDesabilitados() throws Exception {
		// The window from abre is disposed first, so janela finds only the one Principal opens.
		fechaTudo();
		Principal.main(new String[0]);
		Interface principal = (Interface) janela("Delta+ Connection");
		assertFalse(naEDT(() -> principal.getNextButton().isEnabled()));
		assertFalse(naEDT(() -> principal.getViewButton().isEnabled()));
		assertFalse(naEDT(() -> principal.getInterpolationButton().isEnabled()));
		assertTrue(naEDT(() -> principal.getLoadButton().isEnabled()));
	}

	@Test
	public void pontosSaoAdicionadosSelecionadosMovidosEDeletados() throws Exception {
		MyCanvas canvas = janela.getCanvas();
		mouse(canvas, 100, 70);
		// The Y label is 370 minus the canvas y: 370 - 70 = 300, and later 370 - 170 = 200 and 370
		// - 90 = 280.
		texto(" X : 100", janela.getCoordinateX());
		texto(" Y : 300", janela.getCoordinateY());
		mouse(canvas, 200, 170);
		texto(" X : 200", janela.getCoordinateX());
		// a press on the first point selects it, and the drag moves it
		mouse(canvas, 100, 70, 110, 80, 120, 90);
		texto(" X : 120", janela.getCoordinateX());
		texto(" Y : 280", janela.getCoordinateY());
		// Deletar removes the selected point, leaving the other one selected
		clica(janela.getDeleteButton());
		texto(" X : 200", janela.getCoordinateX());
		texto(" Y : 200", janela.getCoordinateY());
		clica(janela.getDeleteButton());
		texto(" X : ", janela.getCoordinateX());
	}

	@Test
	public void cemPontosEUmCliqueForaDeixamNenhumSelecionado() throws Exception {
		// 100 points in a ten-by-ten grid, 30 apart from 20 to 290 on each axis.
		for (int i = 0; i < 100; i++)
			mouse(janela.getCanvas(), 20 + 30 * (i % 10), 20 + 30 * (i / 10));
		mouse(janela.getCanvas(), 500, 300);
		// Pixel 35 20 lies between the first two points of the top row, 20 20 and 50 20.
		assertEquals(Color.black.getRGB(), tela().getRGB(35, 20));
	}

	@Test
	public void fecharPedeTresPontosEAceitaDezCurvasPorPlano() throws Exception {
		mouse(janela.getCanvas(), 100, 100);
		mouse(janela.getCanvas(), 200, 100);
		clica(janela.getCloseButton());
		// Two points are refused; the message is answered so the test can go on.
		responde("no mínimo 3 pontos");
		// the two points stay: a third one is enough to close the curve
		curva(janela, 150, 200);
		texto("  Curva fechada ! Desenhe a próxima curva ou passe para o próximo plano", janela.getGenericLabel());
		mouse(janela.getCanvas(), 400, 300);
		// 125 150 is the midpoint of the edge from 100 100 to 150 200.
		assertEquals(Color.black.getRGB(), tela().getRGB(125, 150));

		// a plane holds at most ten curves
		for (int i = 1; i < 10; i++)
			curva(janela, 50 * i, 250, 50 * i + 20, 250, 50 * i, 270);
		// The first curve and nine from the loop make ten, so this eleventh one is refused.
		mouse(janela.getCanvas(), 500, 20);
		mouse(janela.getCanvas(), 520, 20);
		mouse(janela.getCanvas(), 500, 40);
		clica(janela.getCloseButton());
		responde("no máximo 10 curvas");
	}

	@Test
	public void proximoGuardaOPlanoLimpaLimpaOPlanoENovoRecomeca() throws Exception {
		curva(janela, 100, 100, 200, 100, 150, 200);
		clicaEPinta(janela, janela.getNextButton());
		texto("  Novo plano", janela.getGenericLabel());
		assertFalse(naEDT(() -> janela.getNextButton().isEnabled()));
		// the stored plane is drawn in gray behind the next one
		mouse(janela.getCanvas(), 400, 300);
		// 150 100 lies on the stored triangle's top edge, from 100 100 to 200 100.
		assertEquals(Color.lightGray.getRGB(), tela().getRGB(150, 100));

		curva(janela, 300, 50, 500, 50, 400, 150);
		mouse(janela.getCanvas(), 600, 300);
		// 400 50 lies on the new triangle's top edge, which is black while it belongs to the
		// current plane.
		assertEquals(Color.black.getRGB(), tela().getRGB(400, 50));
		// Limpar clears only the current plane: its edge turns white while the stored gray edge
		// stays.
		clicaEPinta(janela, janela.getCleanButton());
		texto("  Plano limpo", janela.getGenericLabel());
		BufferedImage limpa = tela();
		assertEquals(Color.white.getRGB(), limpa.getRGB(400, 50));
		assertEquals(Color.lightGray.getRGB(), limpa.getRGB(150, 100));

		// Novo also drops the stored plane, so the gray edge is gone.
		clica(janela.getNewMenuItem());
		assertEquals(Color.white.getRGB(), tela().getRGB(150, 100));
	}

	@Test
	public void salvarXMLEscreveOsPlanosComADistancia() throws Exception {
		curva(janela, 100, 100, 200, 100, 150, 200);
		clicaEPinta(janela, janela.getNextButton());
		curva(janela, 10, 20, 30, 20, 30, 40, 10, 40);
		// The name has no extension; the written file is this name plus .xml.
		File nome = new File(pasta.getRoot(), "cortes");
		salva(janela.getSaveButton(), "2.5", nome);
		texto("  Planos salvos !", janela.getGenericLabel());
		String xml = new String(Files.readAllBytes(new File(nome.getPath() + ".xml").toPath()), "ISO-8859-1");
		// n_points is 3 + 4 = 7, over two curves in two planes.
		assertTrue(xml, xml.contains("<n_points>7</n_points>\r\n<n_curves>2</n_curves>\r\n<n_slices>2</n_slices>\r\n"
				+ "<dist_slices>2.5</dist_slices>\r\n<slice>\r\n<n_curves>1</n_curves>\r\n<curve>100 100  200 100  150 200</curve>\r\n</slice>"
				+ "<slice>\r\n<n_curves>1</n_curves>\r\n<curve>10 20  30 20  30 40  10 40</curve>\r\n</slice></Slices>"));

		// Arquivo > Salvar does the same, from a fresh start
		curva(janela, 5, 5, 50, 5, 50, 50);
		salva(janela.getSaveMenuItem(), "1", nome);
		// The file name already exists, so the wait is for its new content, one plane instead of
		// two.
		espera("segundo arquivo", () -> new String(Files.readAllBytes(new File(nome.getPath() + ".xml").toPath())).contains("<n_slices>1</n_slices>"));
	}

	@Test
	public void salvarXMLQueNaoEscreveAvisaEGuardaOsPlanosUmaVez() throws Exception {
		curva(janela, 100, 100, 200, 100, 150, 200);
		File nome = new File(pasta.getRoot(), "cortes");
		// A directory with the file's name makes the first save fail.
		new File(nome.getPath() + ".xml").mkdir();
		salva(janela.getSaveButton(), "2.5", nome);
		responde("Erro");
		File outro = new File(pasta.getRoot(), "outro");
		salva(janela.getSaveButton(), "2.5", outro);
		espera("salvo", () -> new File(outro.getPath() + ".xml").exists());
		String xml = new String(Files.readAllBytes(new File(outro.getPath() + ".xml").toPath()), "ISO-8859-1");
		// The second save still holds the single plane once, so the failed save did not store it
		// twice.
		assertTrue(xml, xml.contains("<n_slices>1</n_slices>\r\n<dist_slices>2.5</dist_slices>\r\n<slice>\r\n<n_curves>1</n_curves>\r\n"
				+ "<curve>100 100  200 100  150 200</curve>\r\n</slice></Slices>"));
	}

	@Test
	public void sobreMostraOTextoDoAplicativo() throws Exception {
		clica(janela.getAboutMenuItem());
		// The about dialog is found by its text and answered, and its message must carry the
		// application's description.
		assertTrue(responde("Delta+ Connection").contains("Reconstrução 3D de Objetos"));
	}
}
