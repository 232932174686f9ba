package com.dralerex.larva.delta.interpolation;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/**
 * Rules of the geometry that the interpolation rests on.
 */
public class CalculoAuxiliarTest {

	private final CalculoAuxiliar calculo = new CalculoAuxiliar();

	private static final float[][] TRIANGULO = { { 0, 0, 1 }, { 90, 0, 1 }, { 0, 90, 1 } };

	private static final float[][] QUADRADO = { { 0, 0, 2 }, { 90, 0, 2 }, { 90, 90, 2 }, { 0, 90, 2 } };

	/** Fails unless every point of balanceada lies on an edge of the closed contour. */
	static void sobreOContorno(float[][] contorno, float[][] balanceada) {
		for (float[] p : balanceada) {
			boolean sobre = false;
			for (int i = 0; i < contorno.length && !sobre; i++) {
				float[] a = contorno[i], b = contorno[(i + 1) % contorno.length];
				double ab = Math.hypot(b[0] - a[0], b[1] - a[1]);
				sobre = Math.abs(Math.hypot(p[0] - a[0], p[1] - a[1]) + Math.hypot(b[0] - p[0], b[1] - p[1]) - ab) < 1e-3;
			}
			assertTrue(p[0] + " " + p[1] + " fora do contorno", sobre);
		}
	}

	@Test
	public void cadaBalanceamentoDaDuasCurvasDoMesmoTamanhoSobreOsContornos() {
		// Distance Distribution: both curves grow to the sum of their sizes
		float[][] t = calculo.adicionaMNPontos(TRIANGULO, 7), q = calculo.adicionaMNPontos(QUADRADO, 7);
		assertEquals(7, t.length);
		assertEquals(7, q.length);
		sobreOContorno(TRIANGULO, t);
		sobreOContorno(QUADRADO, q);
		// Lean and Blind Distribution: the smaller curve grows to the larger one's size
		sobreOContorno(TRIANGULO, t = calculo.adicionaMNPontos(TRIANGULO, 4));
		assertEquals(4, t.length);
		sobreOContorno(TRIANGULO, t = calculo.distribuicaoCega(TRIANGULO, 4));
		assertEquals(4, t.length);
		// Local Proportional Distribution: the larger curve comes first, the smaller is returned
		sobreOContorno(TRIANGULO, t = calculo.distribuicaoProporcionalLocal(QUADRADO, TRIANGULO));
		assertEquals(4, t.length);
		// Exactly Distribution: both curves are adapted to each other
		Vector<float[][]> curvas = calculo.distribuicaoProporcionalAdaptada(TRIANGULO, QUADRADO);
		assertEquals(curvas.get(0).length, curvas.get(1).length);
		assertTrue(curvas.get(0).length > QUADRADO.length);
		sobreOContorno(TRIANGULO, curvas.get(0));
		sobreOContorno(QUADRADO, curvas.get(1));
	}

	@Test
	public void distribuicaoCegaAndaDeCadaPontoParaOProximo() {
		float[] ponto = calculo.getXPontos(new float[] { 100, 50, 0 }, new float[] { 50, 100, 0 }, 3, 1);
		assertEquals(83.33f, ponto[0], 0.01f);
		assertEquals(66.67f, ponto[1], 0.01f);
		float[][] losango = { { 50, 0, 0 }, { 100, 50, 0 }, { 50, 100, 0 }, { 0, 50, 0 } };
		float[][] balanceada = calculo.distribuicaoCega(losango, 12);
		sobreOContorno(losango, balanceada);
		assertEquals(83.33f, balanceada[4][0], 0.01f);
		assertEquals(66.67f, balanceada[4][1], 0.01f);
	}

	@Test
	public void distribuicaoCegaPoeOPontoQueSobraNaArestaDeFechamento() {
		float[][] balanceada = calculo.distribuicaoCega(new float[][] { { 10, 10, 0 }, { 50, 10, 0 }, { 50, 40, 0 } }, 4);
		assertEquals(30f, balanceada[3][0], 0f);
		assertEquals(25f, balanceada[3][1], 0f);
	}

	@Test
	public void pontoDeOrigemEOParMaisPertoOuOMaisPertoDoPontoAuxiliar() {
		// the two curves share the point 90 0: nothing found after it is closer
		float[][] outra = { { 50, 50, 2 }, { 90, 0, 2 }, { 10, 80, 2 } };
		assertArrayEquals(new int[] { 1, 1 }, calculo.getIndicePontoOrigemMenorDistancia2D(QUADRADO, outra));
		assertArrayEquals(new int[] { 1, 1 }, calculo.getIndicePontoOrigemMenorDistancia3D(QUADRADO, outra));
		// the auxiliary point is 0 0, the smallest x and y of both curves, zeros included
		float[][] dentro = { { 60, 10, 1 }, { 80, 10, 1 }, { 30, 60, 1 } };
		assertArrayEquals(new int[] { 0, 0 }, calculo.getIndicePontoOrigemPontoAuxiliar(dentro, QUADRADO));
	}

	@Test
	public void distribuicaoProximalDevolveOTamanhoDaCurvaMaiorEmQualquerOrdem() {
		assertEquals(4, calculo.distribuicaoProximal(QUADRADO, TRIANGULO, 4).length);
		assertEquals(4, calculo.distribuicaoProximal(new float[][] { { 0, 0, 1 }, { 90, 0, 1 }, { 0, 90, 1 } }, QUADRADO, 4).length);
	}

	@Test
	public void perimetroContaAArestaDeFechamento() {
		float[][][][] planos = { { { { 0, 0, 1 }, { 1, 0, 1 }, { 1, 1, 1 }, { 0, 1, 1 } } }, { TRIANGULO } };
		AreasVO perimetros = calculo.getPerimetroCurvas(planos);
		assertEquals(4.0, perimetros.getAreas()[0][0], 1e-9);
		assertEquals(4.0, perimetros.getMinimo(), 1e-9);
		assertEquals(180 + 90 * Math.sqrt(2), perimetros.getMaximo(), 1e-3);
	}
}
