/*
 * Holds a four-dimensional float array together with three integer counts and one float distance,
 * each stored and read through plain accessors with no checks.
 */
package com.dralerex.larva.delta.interpolation;

public class ParametrosIniciais {

	/**
	 * Null until setPlanos is called; the same array reference is stored and returned, so edits
	 * through it are shared.
	 */
	private float[][][][] planos;
	/**
	 * The counts start at zero and are never checked against the array's dimensions.
	 */
	private int numeroPlanos;
	private int numeroInicialTotalPontos;
	private int numeroCurvasPorPlano;
	private float distanciaEntrePlanos;

	public ParametrosIniciais() {
	}

	public float[][][][] getPlanos() {
		return planos;
	}

	public void setPlanos(float[][][][] planos) {
		this.planos = planos;
	}

	public int getNumeroPlanos() {
		return numeroPlanos;
	}

	public void setNumeroPlanos(int numeroPlanos) {
		this.numeroPlanos = numeroPlanos;
	}

	public int getNumeroInicialTotalPontos() {
		return numeroInicialTotalPontos;
	}

	public void setNumeroInicialTotalPontos(int numeroInicialTotalPontos) {
		this.numeroInicialTotalPontos = numeroInicialTotalPontos;
	}

	public int getNumeroCurvasPorPlano() {
		return numeroCurvasPorPlano;
	}

	public void setNumeroCurvasPorPlano(int numeroCurvasPorPlano) {
		this.numeroCurvasPorPlano = numeroCurvasPorPlano;
	}

	public float getDistanciaEntrePlanos() {
		return distanciaEntrePlanos;
	}

	public void setDistanciaEntrePlanos(float distanciaEntrePlanos) {
		this.distanciaEntrePlanos = distanciaEntrePlanos;
	}

}
