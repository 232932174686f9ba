/*
 * Balancing choices; TileInterfaceParameter picks one by its zero-based position here.
 */
package com.dralerex.larva.delta.ui.vo;

public enum BalanceOptionEnum
{
	ANZOLIN, EXTENSAO_ANZOLIN, DIST_PROP_LOCAL, DIST_PROP_LOCAL_ADAPTADA, DIST_PROP_LOCAL_EXTENTIDA, DIST_CEGA, SEM_BALANCEAMENTO;

}
