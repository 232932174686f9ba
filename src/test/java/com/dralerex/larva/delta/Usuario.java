package com.dralerex.larva.delta;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper that works the program's windows from the test thread as a user would: it waits for
 * a window or dialog to show, types into its fields and presses its buttons on the event thread.
 * A press that opens a modal dialog is queued, so the test thread stays free to answer it.
 */
public final class Usuario {

	private static final long ESPERA = 20000;

	private Usuario() {
	}

	/** Runs c on the event thread and returns its result. */
	public static <T> T naEDT(Callable<T> c) throws Exception {
		AtomicReference<T> resultado = new AtomicReference<T>();
		AtomicReference<Exception> erro = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				resultado.set(c.call());
			} catch (Exception e) {
				erro.set(e);
			}
		});
		if (erro.get() != null)
			throw erro.get();
		return resultado.get();
	}

	/** Waits until c, read on the event thread, gives something other than null or false. */
	public static <T> T espera(String oQue, Callable<T> c) throws Exception {
		long fim = System.currentTimeMillis() + ESPERA;
		while (true) {
			T valor = naEDT(c);
			if (valor != null && !Boolean.FALSE.equals(valor))
				return valor;
			if (System.currentTimeMillis() > fim)
				fail("esperou em vão: " + oQue);
			Thread.sleep(40);
		}
	}

	/** Presses the button, as a queued event. */
	public static void clica(AbstractButton botao) {
		SwingUtilities.invokeLater(botao::doClick);
	}

	/** Presses the button with this text inside the container. */
	public static void clica(Container c, String texto) throws Exception {
		clica(naEDT(() -> acha(c, AbstractButton.class, b -> texto.equals(b.getText()))));
	}

	/** A mouse press at x, y, then a drag to each further pair of coordinates. */
	public static void mouse(Component alvo, int x, int y, int... arrastos) throws Exception {
		naEDT(() -> {
			long t = System.currentTimeMillis();
			alvo.dispatchEvent(new MouseEvent(alvo, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			for (int i = 0; i + 1 < arrastos.length; i += 2)
				alvo.dispatchEvent(new MouseEvent(alvo, MouseEvent.MOUSE_DRAGGED, t, InputEvent.BUTTON1_DOWN_MASK, arrastos[i], arrastos[i + 1], 0, false));
			alvo.dispatchEvent(new MouseEvent(alvo, MouseEvent.MOUSE_RELEASED, t, 0, x, y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** First component of the type under c, depth first, that passes the filter; null when none. */
	public static <T> T acha(Container c, Class<T> tipo, Predicate<T> filtro) {
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho) && filtro.test(tipo.cast(filho)))
				return tipo.cast(filho);
			if (filho instanceof Container) {
				T achado = acha((Container) filho, tipo, filtro);
				if (achado != null)
					return achado;
			}
		}
		return null;
	}

	/** The showing window whose title starts with the text, or null. */
	public static Window janelaAberta(String titulo) {
		for (Window w : Window.getWindows()) {
			String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
			if (w.isShowing() && t != null && t.startsWith(titulo))
				return w;
		}
		return null;
	}

	public static Window janela(String titulo) throws Exception {
		return espera("janela " + titulo, () -> janelaAberta(titulo));
	}

	/** The showing message or input pane whose message holds the text. */
	public static JOptionPane mensagem(String trecho) throws Exception {
		return espera("mensagem " + trecho, () -> {
			for (Window w : Window.getWindows()) {
				JOptionPane p = w.isShowing() ? acha(w, JOptionPane.class, o -> String.valueOf(o.getMessage()).contains(trecho)) : null;
				if (p != null)
					return p;
			}
			return null;
		});
	}

	/** Reads the message, then presses the pane's first button. */
	public static String responde(String trecho) throws Exception {
		JOptionPane p = mensagem(trecho);
		clica(naEDT(() -> acha(p, AbstractButton.class, b -> true)));
		return String.valueOf(p.getMessage());
	}

	/** Types the text into the input pane that asks this and presses its first button. */
	public static void digita(String pergunta, String texto) throws Exception {
		JOptionPane p = mensagem(pergunta);
		naEDT(() -> {
			acha(p, JTextField.class, f -> true).setText(texto);
			return null;
		});
		clica(naEDT(() -> acha(p, AbstractButton.class, b -> true)));
	}

	/** Picks the file in the showing file chooser and presses its approve button. */
	public static void escolhe(File arquivo) throws Exception {
		JFileChooser chooser = espera("seletor de arquivos", () -> {
			for (Window w : Window.getWindows()) {
				JFileChooser f = w.isShowing() ? acha(w, JFileChooser.class, o -> true) : null;
				if (f != null)
					return f;
			}
			return null;
		});
		AbstractButton aprovar = naEDT(() -> {
			chooser.setSelectedFile(arquivo);
			String texto = chooser.getUI().getApproveButtonText(chooser);
			return acha(chooser, AbstractButton.class, b -> texto.equals(b.getText()));
		});
		clica(aprovar);
	}

	/** Types into the text field on the same row as the label. */
	public static void preenche(Container c, String rotulo, String texto) throws Exception {
		naEDT(() -> {
			JLabel l = acha(c, JLabel.class, o -> rotulo.equals(o.getText()));
			acha(c, JTextField.class, f -> Math.abs(f.getY() - l.getY()) < l.getHeight()).setText(texto);
			return null;
		});
	}

	/** Disposes every window; disposing runs no close handler. */
	public static void fechaTudo() throws Exception {
		naEDT(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}
}
