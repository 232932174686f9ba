/*
 * Linking choices; setLinkingOption maps indexes 0 to 4 onto them in order.
 */
package com.dralerex.larva.delta.ui.vo;

public enum LinkingOptionEnum
{
    TRIANGULAR, QUADRANGULAR, INDICE, DIST_2D, DIST_3D;

}
