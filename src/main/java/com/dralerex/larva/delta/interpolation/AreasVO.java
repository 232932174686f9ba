package com.dralerex.larva.delta.interpolation;

/**
 * Plain mutable holder for one measure per curve, laid out [plane][curve], with its global minimum
 * and maximum. minimo and maximo are null until they are set.
 */
public class AreasVO {

	private Double[][] areas;
	private Double minimo;
	private Double maximo;

	public AreasVO() {
	}

	public Double[][] getAreas() {
		return areas;
	}

	public void setAreas(Double[][] areas) {
		this.areas = areas;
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
