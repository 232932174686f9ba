/*
 * Launches the program by creating an Interface and making it visible.
 */
package com.dralerex.larva.delta;

import com.dralerex.larva.delta.ui.Interface;

public class Principal {

	public static void main(String[] args) {
		new Interface().setVisible(true);
	}

}
