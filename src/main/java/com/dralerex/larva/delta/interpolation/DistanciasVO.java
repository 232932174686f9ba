package com.dralerex.larva.delta.interpolation;

import java.util.Vector;

/**
 * Plain mutable holder for the distance matrices between consecutive planes, one per pair and kept
 * in plane order, with their global minimum and maximum. minimo and maximo are null until they are
 * set.
 */
public class DistanciasVO {

	private Vector<double[][]> distanciasCollection = new Vector<double[][]>();
	private Double minimo;
	private Double maximo;

	public DistanciasVO() {
	}

	public Vector<double[][]> getDistanciasCollection() {
		return distanciasCollection;
	}

	public Double getMinimo() {
		return minimo;
	}

	public void setMinimo(Double minimo) {
		this.minimo = minimo;
	}

	public Double getMaximo() {
		return maximo;
	}

	public void setMaximo(Double maximo) {
		this.maximo = maximo;
	}

}
