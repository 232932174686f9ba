/*
 * Checks DeltaConnection end to end. Each test writes a two-plane XML file with
 * ReconstrucaoTest.xml, loads it into a fresh main window, and runs Interpolar, picking options in
 * the correspondence and tiling windows. It then reads the result dialog and the VRML file written
 * beside the XML, counting pieces with conta. One test also calls CalculoAuxiliar directly, and
 * one captures System.out. The rule gives each test its own folder, and fechaTudo disposes every
 * window afterwards, so no test finds another test's files or dialogs.
 */
package com.dralerex.larva.delta.interpolation;

import static com.dralerex.larva.delta.ui.ReconstrucaoTest.*;
import static com.dralerex.larva.delta.Usuario.fechaTudo;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rules of DeltaConnection, through Interpolar and its two windows.
 */
public class DeltaConnectionTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@After
	public void fecha() throws Exception {
		fechaTudo();
	}

	/**
	 * A plane is an array of curves, so QUADRADO is a whole one-curve plane, while TRIANGULO is a
	 * single curve that must be wrapped in an array wherever a plane is needed.
	 */
	private static final String[] QUADRADO = { "0 0  90 0  90 90  0 90" };

	private static final String TRIANGULO = "0 0  90 0  0 90";

	@Test
	public void paresMaisPertoQueDeltaSaoLigadosEOsDemaisViramDuasFaces() throws Exception {
		// a square over the first one, and one 300 to the right: squared distances 0 and 90000
		String[] segundo = { "5 5  85 5  85 85  5 85", "300 0  390 0  390 90  300 90" };
		File xml = xml(pasta.getRoot(), "10", QUADRADO, segundo);
		// With no option names before the first number, the correspondence window keeps its
		// defaults, takes Delta 50 with an empty R, and the tiling window is confirmed as it
		// opens.
		String resultado = interpola(carrega(xml), "50", "");
		// The trailing newline makes this match only the count 8, not 80 or 800.
		assertTrue(resultado, resultado.contains("criados: 8\n"));
		String wrl = wrl(xml);
		// The test expects one face set for the joined pair and two for the far square, and each
		// of those two is one quadrangle over indices 0 to 3.
		assertEquals(3, conta(wrl, "IndexedFaceSet"));
		assertEquals(2, conta(wrl, "[\r\n 0 1 2 3 -1 \r\n]"));
		// Points are written as x, height, y, and the second plane sits at height 20, twice the
		// distance 10, so this is the far square's corner 300 0.
		assertTrue(wrl, wrl.contains("300.0 20.0 0.0"));

		// R widens Delta by the relation of the perimeters, so the farther pair is tiled too
		xml = xml(pasta.getRoot(), "10", QUADRADO, segundo);
		// Perimeter is clicked before the numbers, then Delta 0 and an R large enough to widen
		// Delta past the squared distance 90000.
		resultado = interpola(carrega(xml), "Perimeter", "0", "10000000");
		assertTrue(resultado, resultado.contains("criados: 16\n"));
		assertEquals(2, conta(wrl(xml), "IndexedFaceSet"));
	}

	@Test
	public void opcoesDoTilingChegamAoDeltaConnection() throws Exception {
		File xml = xml(pasta.getRoot(), "10", new String[] { TRIANGULO }, QUADRADO);
		// Lean grows the three-point triangle to the square's four points, which accounts for
		// exactly one created point.
		String resultado = interpola(carrega(xml), "100", "", "Lean Distribuition", "Quadrangular", "Closed 2D", "Brutal Force");
		assertTrue(resultado, resultado.contains("criados: 1\n"));
		String wrl = wrl(xml);
		// Four quadrangles over eight points, each joining two consecutive points of both curves;
		// the last one wraps back to indices 0 and 1 and closes the ring.
		assertTrue(wrl, wrl.contains("0 1 3 2 -1  2 3 5 4 -1  4 5 7 6 -1  6 7 1 0 -1"));
	}

	@Test
	public void distribuicaoCegaBalanceiaAPrimeiraCurvaQuandoEMenor() throws Exception {
		// The nine-point curve is the triangle with two extra points on each edge, so balancing
		// the three-point triangle creates 9 - 3 = 6 points.
		File xml = xml(pasta.getRoot(), "10", new String[] { TRIANGULO }, new String[] { "0 0  30 0  60 0  90 0  60 30  30 60  0 90  0 60  0 30" });
		String resultado = interpola(carrega(xml), "100", "", "Blind Distribuition");
		assertTrue(resultado, resultado.contains("criados: 6\n"));
		String wrl = wrl(xml);
		// the triangle gets two points at the thirds of each edge
		assertTrue(wrl, wrl.contains("30.0 10.0 0.0"));
		// 60 30 lies a third of the way along the hypotenuse from 90 0 to 0 90, written at the
		// first plane's height 10.
		assertTrue(wrl, wrl.contains("60.0 10.0 30.0"));
	}

	@Test
	public void semBalanceamentoLigaDuasCurvasDoMesmoTamanho() throws Exception {
		File xml = xml(pasta.getRoot(), "10", QUADRADO, new String[] { "10 10  80 10  80 80  10 80" });
		String resultado = interpola(carrega(xml), "100", "", "No Balancing", "Two-dimensional Distance");
		assertTrue(resultado, resultado.contains("criados: 0\n"));
		String wrl = wrl(xml);
		assertEquals(8, conta(wrl, " -1  "));
		// The point list opens with the first plane's 0 0 at height 10, then the second plane's 10
		// 10 at height 20.
		assertTrue(wrl, wrl.contains("point [\r\n0.0 10.0 0.0 , \r\n10.0 20.0 10.0 , "));
	}

	@Test
	public void distribuicaoExataIgualaAsCurvasQueJaDividemUmaPosicao() throws Exception {
		// each pair already has a vertex at the same normalized position inside the contour
		String[][] pares = { { QUADRADO[0], "0 0  45 0  90 0  90 45  90 90  45 90  0 90  0 45" },
				{ TRIANGULO, "0 0  30 0  60 0  90 0  60 30  30 60  0 90  0 60  0 30" } };
		for (String[] par : pares) {
			float[][] curva1 = curva(par[0]), curva2 = curva(par[1]);
			Vector<float[][]> curvas = new CalculoAuxiliar().distribuicaoProporcionalAdaptada(curva1, curva2);
			assertEquals(par[0], curvas.get(0).length, curvas.get(1).length);
			CalculoAuxiliarTest.sobreOContorno(curva1, curvas.get(0));
			CalculoAuxiliarTest.sobreOContorno(curva2, curvas.get(1));
		}
		// Only the square pair goes through the windows, while the loop above checks both pairs
		// directly.
		File xml = xml(pasta.getRoot(), "10", new String[] { pares[0][0] }, new String[] { pares[0][1] });
		interpola(carrega(xml), "100", "", "Exatly Distribuition", "Two-dimensional Distance");
		assertEquals(16, conta(wrl(xml), " -1  "));
	}

	/**
	 * Parses the same "x y" text, two spaces apart, that xml writes, and gives every point z 0.
	 */
	private static float[][] curva(String pontos) {
		String[] xy = pontos.split("  ");
		float[][] curva = new float[xy.length][];
		for (int i = 0; i < xy.length; i++)
			curva[i] = new float[] { Float.parseFloat(xy[i].split(" ")[0]), Float.parseFloat(xy[i].split(" ")[1]), 0 };
		return curva;
	}

	@Test
	public void metricasDosSpansSaoImpressasAoLigarCadaPar() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// System.out is restored in finally, so a failing test does not leave later output
		// captured.
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			File xml = xml(pasta.getRoot(), "10", QUADRADO, new String[] { "10 10  80 10  80 80  10 80" });
			interpola(carrega(xml), "100", "");
			// Waiting for the VRML file to close is what the test relies on to have all the
			// printing done before System.out is put back.
			wrl(xml);
		} finally {
			System.setOut(original);
		}
		String impresso = saida.toString("UTF-8");
		// 16 triangles: two spans each, and two running sums each
		assertTrue(impresso, impresso.contains("Número de span: 32"));
		assertTrue(impresso, impresso.contains("Número de Spans e Segmentos: 32"));
	}
}
