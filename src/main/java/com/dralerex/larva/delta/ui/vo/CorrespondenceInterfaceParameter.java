/*
 * Mutable holder for correspondence settings: an area type, a distance type, and boxed range and
 * delta values. Each field is null until its setter runs, and getters return the stored value
 * unchanged, so callers must handle null.
 */
package com.dralerex.larva.delta.ui.vo;

public class CorrespondenceInterfaceParameter
{
	private CorrespondenceAreaTypeEnum correspondenceAreaType;
	
	/**
	 * Boxed Double, so an unset range reads as null, not 0.
	 */
	private Double range;
	
	private Double delta;
	
	private CorrespondenceDistanceTypeEnum distanceType;

	public Double getRange()
	{
		return range;
	}

	public void setRange(Double range)
	{
		this.range = range;
	}

	public CorrespondenceDistanceTypeEnum getDistanceType()
	{
		return distanceType;
	}

	public void setDistanceType(CorrespondenceDistanceTypeEnum distanceType)
	{
		this.distanceType = distanceType;
	}

	public CorrespondenceAreaTypeEnum getCorrespondenceAreaType()
	{
		return correspondenceAreaType;
	}

	public void setCorrespondenceAreaType(CorrespondenceAreaTypeEnum correspondenceAreaType)
	{
		this.correspondenceAreaType = correspondenceAreaType;
	}

	public Double getDelta()
	{
		return delta;
	}

	public void setDelta(Double delta)
	{
		this.delta = delta;
	}
	
}
