package com.dralerex.larva.delta.ui;

import com.dralerex.larva.delta.ui.element.Curvas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * 
 * <pre>
 * Classe com as curvas exibidas na tela com as imagens
 * </pre>
 * 
 */
public class MyCanvas extends Canvas {

	Interface inte;
	Curvas curvas;
	// Sinalizadores tratados no proximo paint: fecha a curva, salva e limpa o plano, limpa o plano
	int fechaPendente = 0, salvaPlanoPendente = 0, limpaPlanoPendente = 0;

	/**
	 * 
	 * @param inte
	 */
	public MyCanvas(Interface inte) {
		this.inte = inte;
		BCML bcmlistener = new BCML();

		addMouseListener(bcmlistener);
		addMouseMotionListener(bcmlistener);

		this.setBackground(Color.white);
		curvas = new Curvas();
	}

	/**
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		// Pending flags are handled here, after the curves are drawn, because closing and clearing
		// need the Graphics. Each flag is reset before calling repaint, so the extra repaint runs
		// once and does not loop.
		Dimension d = getSize();

		g.clearRect(0, 0, d.width, d.height); // clear

		drawBorder(g);

		curvas.paint(g, inte); // paint curves

		if (fechaPendente == 1) {
			curvas.fecha(g);
			fechaPendente = 0;
		}

		if (salvaPlanoPendente == 1) {
			curvas.salvaPlano();
			curvas.limpaPlano(g);
			salvaPlanoPendente = 0;
			repaint();
		}

		if (limpaPlanoPendente == 1) {
			curvas.limpaPlano(g);
			limpaPlanoPendente = 0;
			repaint();
		}
	}

	/**
	 * Desenha o contorno da linha em torno da imagem
	 * 
	 * @param g
	 */
	public void drawBorder(Graphics g) {
		Dimension d = getSize();
		// Width and height are reduced by 1 because drawRect covers width+1 pixels. Without this,
		// the right and bottom edges would fall outside the canvas.
		g.drawRect(0, 0, d.width - 1, d.height - 1);
	}

	public Dimension getPreferredSize() {
		return new Dimension(620, 360);
	}

	public void togglePoints() { // toggle the points on and off
		curvas.togglePoints();
		repaint();
	}

	public void novo() {
		curvas.novo();
		repaint();
	}

	public void delete() {
		curvas.delPt();
		repaint();
	}

	public void fecha() {
		fechaPendente = 1;
		repaint();
	}

	public void salvaPlano() {
		salvaPlanoPendente = 1;
		repaint();
	}

	public void limpaPlano() {
		limpaPlanoPendente = 1;
		repaint();
	}

	public void salvar() {
		curvas.salvar();
		repaint();
	}

	/**
	 * 
	 *          BCML aqui esta o controle do mouse: o clique ou arrasto sobre a
	 *          tela
	 * 
	 */
	class BCML extends MouseAdapter implements MouseMotionListener {

		public void mousePressed(MouseEvent e) {
			// A press picks the current point, which a following drag then moves.
			MyCanvas.this.curvas.setCurrPoint(e.getPoint());
			MyCanvas.this.repaint();
		}

		public void mouseDragged(MouseEvent e) {
			MyCanvas.this.curvas.moveCurrPtTo(e.getPoint());
			MyCanvas.this.repaint();

		}

		/**
		 * Required by MouseMotionListener; plain movement does nothing.
		 */
		public void mouseMoved(MouseEvent e) {
		}

	}

}
