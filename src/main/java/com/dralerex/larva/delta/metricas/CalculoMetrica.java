package com.dralerex.larva.delta.metricas;

import com.dralerex.larva.delta.interpolation.CalculoAuxiliar;
import com.dralerex.larva.delta.ui.vo.LinkingOptionEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Totals build up over every metrica call on the same instance and are never reset, so use a new
 * instance for each independent measurement.
 */
public class CalculoMetrica {

	/**
	 * Total do numero de segmentos
	 */
	private int numeroSegmentoSpan = 0;
	/**
	 * Total do tamanho dos spans e segmentos
	 */
	private double tamanhoTotalSegmentosSpans = 0d;
	/**
	 * Total dos segmentos mapeados como <tamanho> <qtd>
	 */
	private HashMap<Double, Integer> tamanhoSegmentosSpan = new HashMap<Double, Integer>();
	/**
	 * Total do numero de spans
	 */
	private int numeroSpan = 0;
	/**
	 * Total do tamanho dos spans
	 */
	private double tamanhoTotalSpans = 0d;
	/**
	 * Total dos spans mapeados como <tamanho> <qtd>
	 */
	private HashMap<Double, Integer> tamanhoSpan = new HashMap<Double, Integer>();

	/**
	 * Adiciona um span contabilizando
	 * @param numero Tamanho do span
	 */
	private void adicionarSpan(Double numero) {
		// Keys are compared by exact Double value, so lengths that differ only in the last bit are
		// counted as separate entries by moda and mediana.
		if (tamanhoSpan.get(numero) != null) {
			tamanhoSpan.put(numero, tamanhoSpan.get(numero) + 1);
		} else {
			tamanhoSpan.put(numero, 1);
		}
		tamanhoTotalSpans += numero;
		numeroSpan++;
	}
	
	/**
	 * Adiciona um segmento de span contabilizando
	 * @param numero Tamanho do segmento
	 */
	private void adicionarSegmentoSpan(Double numero) {
		if (tamanhoSegmentosSpan.get(numero) != null) {
			tamanhoSegmentosSpan.put(numero, tamanhoSegmentosSpan.get(numero) + 1);
		} else {
			tamanhoSegmentosSpan.put(numero, 1);
		}
		tamanhoTotalSegmentosSpans += numero;
		numeroSegmentoSpan++;
	}

	/**
	 * Metrica soma de span e segmento
	 * 
	 * @param topologia Topologia
	 * @param geometria Geometria
	 * @param linkingType Tipo de ligação
	 */
	public void metricaSomaSpanSegmento(String topologia, String geometria, LinkingOptionEnum linkingType) {
		CalculoAuxiliar calculo = new CalculoAuxiliar();
		// Points are separated by " , \r\n" and faces by " -1  ". Each point is "x y z", and each
		// face lists zero-based indices into the point list, split on single spaces.
		String[] pontosGeometria = geometria.split(" , \r\n");
		String[] pontosTopologia = topologia.split(" -1  ");
		double tamanho = 0d;
		for (String ponto : pontosTopologia) {
			String[] top = ponto.split(" ");
			// Entries whose first token is "\n\r" are skipped. A non-numeric index throws
			// NumberFormatException, and an out-of-range index throws
			// ArrayIndexOutOfBoundsException.
			if (!top[0].equals("\n\r")) {
				String ponto1 = pontosGeometria[Integer.parseInt(top[0])];
				String ponto2 = pontosGeometria[Integer.parseInt(top[1])];
				String[] ponto1Aux = ponto1.split(" ");
				String[] ponto2Aux = ponto2.split(" ");
				// tamanho is a running total, so each record holds the perimeter so far rather
				// than one edge. A triangle with edges 1, 2 and 3 records 3 and then 6.
				tamanho = calculo.getDistancia3DEntrePontos(converteStringFloat(ponto1Aux), converteStringFloat(ponto2Aux));

				String ponto3 = pontosGeometria[Integer.parseInt(top[2])];
				String[] ponto3Aux = ponto3.split(" ");

				// QUADRANGULAR faces read four indices, and other types read three.
				if (linkingType.equals(LinkingOptionEnum.QUADRANGULAR)) {
					String ponto4 = pontosGeometria[Integer.parseInt(top[3])];
					String[] ponto4Aux = ponto4.split(" ");
					tamanho += calculo.getDistancia3DEntrePontos(converteStringFloat(ponto2Aux), converteStringFloat(ponto3Aux));
					adicionarSegmentoSpan(tamanho);
					tamanho += calculo.getDistancia3DEntrePontos(converteStringFloat(ponto3Aux), converteStringFloat(ponto4Aux));
					adicionarSegmentoSpan(tamanho);
					tamanho += calculo.getDistancia3DEntrePontos(converteStringFloat(ponto4Aux), converteStringFloat(ponto1Aux));
					adicionarSegmentoSpan(tamanho);
				} else {
					tamanho += calculo.getDistancia3DEntrePontos(converteStringFloat(ponto2Aux), converteStringFloat(ponto3Aux));
					adicionarSegmentoSpan(tamanho);
					tamanho += calculo.getDistancia3DEntrePontos(converteStringFloat(ponto3Aux), converteStringFloat(ponto1Aux));
					adicionarSegmentoSpan(tamanho);
				}
			}
		}

	}
	
	/**
	 * Metrica span
	 * 
	 * @param topologia Topologia
	 * @param geometria Geometria
	 * @param linkingType Tipo de ligação
	 */
	public void metricaSpan(String topologia, String geometria, LinkingOptionEnum linkingType) {
		CalculoAuxiliar calculo = new CalculoAuxiliar();
		String[] pontosGeometria = geometria.split(" , \r\n");
		String[] pontosTopologia = topologia.split(" -1  ");
		double tamanho = 0d;
		for (String ponto : pontosTopologia) {
			String[] top = ponto.split(" ");
			if (!top[0].equals("\n\r")) {
				String ponto1 = pontosGeometria[Integer.parseInt(top[0])];
				String ponto2 = pontosGeometria[Integer.parseInt(top[1])];

				String[] ponto1Aux = ponto1.split(" ");
				String[] ponto2Aux = ponto2.split(" ");
				// Each face records two lengths: edge 1-2 always, plus edge 3-4 for quadrangular
				// faces or edge 2-3 otherwise.
				tamanho = calculo.getDistancia3DEntrePontos(converteStringFloat(ponto1Aux), converteStringFloat(ponto2Aux));
				adicionarSpan(tamanho);

				String ponto3 = pontosGeometria[Integer.parseInt(top[2])];
				String[] ponto3Aux = ponto3.split(" ");

				if (linkingType.equals(LinkingOptionEnum.QUADRANGULAR)) {

					String ponto4 = pontosGeometria[Integer.parseInt(top[3])];
					String[] ponto4Aux = ponto4.split(" ");
					tamanho = calculo.getDistancia3DEntrePontos(converteStringFloat(ponto3Aux), converteStringFloat(ponto4Aux));
					
				} else {
					tamanho = calculo.getDistancia3DEntrePontos(converteStringFloat(ponto2Aux), converteStringFloat(ponto3Aux));
				}
				adicionarSpan(tamanho);
			}
		}

	}
	
	/**
	 * Imprime o resultado dos spans e segmentos. Chame esse método apenas após realizar os cálculos de métrica.
	 */
	public void imprimeResultadoSegmentoSpan(){
		// With nothing recorded, minimo throws NoSuchElementException, so call this only after a
		// metrica call that read at least one face.
		System.out.println("Número de Spans e Segmentos: " + numeroSegmentoSpan);
		System.out.println("Tamanho total Spans e Segmentos: " + tamanhoTotalSegmentosSpans);
		System.out.println("Menor Spans e Segmentos: " + minimo(tamanhoSegmentosSpan));
		System.out.println("Maior Spans e Segmentos: " + maximo(tamanhoSegmentosSpan));
		System.out.println("Média Spans e Segmentos: " + media(tamanhoTotalSegmentosSpans, numeroSegmentoSpan));
		System.out.println("Mediana Spans e Segmentos: " + mediana(tamanhoSegmentosSpan));
		System.out.println("Moda Spans e Segmentos: " + moda(tamanhoSegmentosSpan));
		System.out.println("Desvio padrão Spans e Segmentos: " + desvioPadrao(tamanhoSegmentosSpan, tamanhoTotalSegmentosSpans, numeroSegmentoSpan));
	}
	
	/**
	 * Imprime o resultado dos spans. Chame esse método apenas após realizar os cálculos de métrica.
	 */
	public void imprimeResultadoSpan(){
		System.out.println("Número de span: " + numeroSpan);
		System.out.println("Tamanho total: " + tamanhoTotalSpans);
		System.out.println("Menor span: " + minimo(tamanhoSpan));
		System.out.println("Maior span: " + maximo(tamanhoSpan));
		System.out.println("Média: " + media(tamanhoTotalSpans, numeroSpan));
		System.out.println("Mediana: " + mediana(tamanhoSpan));
		System.out.println("Moda: " + moda(tamanhoSpan));
		System.out.println("Desvio padrão: " + desvioPadrao(tamanhoSpan, tamanhoTotalSpans, numeroSpan));
	}

	/**
	 * Realiza o cálculo de máximo
	 * 
	 * @param hashTamanho Itens da computação
	 * @return Valor máximo de todos os itens
	 */
	public Double maximo(HashMap<Double, Integer> hashTamanho) {
		// An empty map makes last() throw NoSuchElementException.
		TreeSet<Double> colAux = new TreeSet<Double>();
		colAux.addAll(hashTamanho.keySet());
		
		return colAux.last();
	}

	/**
	 * Realiza o cálculo de mínimo
	 * @param hashTamanho Itens da computação
	 * @return Valor mínimo de todos os itens
	 */
	public Double minimo(HashMap<Double, Integer> hashTamanho) {
		// An empty map makes first() throw NoSuchElementException.
		TreeSet<Double> colAux = new TreeSet<Double>();
		colAux.addAll(hashTamanho.keySet());
		
		return colAux.first();
	}

	/**
	 * Realiza o cálculo de média
	 * @param tamanhoSpans Tamanho total dos spans
	 * @param numeroSpan Número de spans
	 * @return Média
	 */
	public Double media(double tamanhoSpans, int numeroSpan) {
		// This is double division, so a count of zero gives NaN instead of throwing.
		return tamanhoSpans/numeroSpan;
	}
	
	/**
	 * Realiza o cálculo de mediana
	 * 
	 * @param hashTamanho Itens da computação
	 * @return Mediana
	 */
	public Double mediana(HashMap<Double, Integer> hashTamanho) {
		// Each key is repeated by its count before sorting. For example, {1.0=2, 3.0=1} gives [1,
		// 1, 3] and a median of 1.0, while {1.0=1, 3.0=1} gives 2.0. An empty map throws
		// IndexOutOfBoundsException.
		List<Double> colOrdenada = new ArrayList<Double>();
		List<Double> colAux = new ArrayList<Double>();
		for (Double valor : hashTamanho.keySet()) {
			int quantidade = hashTamanho.get(valor);
			
			for (int i = 0; i < quantidade; i++) {
				colOrdenada.add(valor);
			}
		}
		
		colAux.addAll(colOrdenada);
		Collections.sort(colAux);
		if (colAux.size() % 2 != 0) {
			return colAux.get((colAux.size())/2);
		}
		
		return (colAux.get(((colAux.size())/2)-1)+colAux.get((colAux.size())/2)) / 2;
	}

	/**
	 * Realiza o cálculo de moda
	 * 
	 * @param hashTamanho Itens da computação
	 * @return Moda
	 */
	public Collection<Double> moda(HashMap<Double, Integer> hashTamanho) {
		Integer maior = null;
		Set<Double> resultado = new HashSet<Double>();
		
		// The first pass can keep keys that a later, higher count overtakes, and the second pass
		// drops every key below the final maximum. For example, counts b=1 then a=2 keep b and
		// later drop it. Tied keys all stay, and an empty map returns an empty set.
		Iterator<Double> iterator = hashTamanho.keySet().iterator();
		while(iterator.hasNext()) {
			Double valor = iterator.next();
			Integer current = hashTamanho.get(valor);
			if (maior == null) {
				maior = current;
			}
			if (maior.compareTo(current) <= 0) {
				maior = current;
				resultado.add(valor);	
			}
		}
		
		iterator = resultado.iterator();
		while(iterator.hasNext()) {
			Double numero = iterator.next();
			if (hashTamanho.get(numero).compareTo(maior) < 0) {
				iterator.remove();
			}
		}
		
		return resultado;
	}
	
	/**
	 * Realiza o cálculo do desvio padrão
	 * 
	 * @param hashTamanho Itens da computação
	 * @param tamanhoSpans Tamanho total dos spans
	 * @param numeroSpans Número de spans
	 * @return Desvio padrão
	 */
	public Double desvioPadrao(HashMap<Double, Integer> hashTamanho, double tamanhoSpans, int numeroSpans) {
		Double media = media(tamanhoSpans, numeroSpans);
		Double aux = 0d;
		
		for (Double tamanho : hashTamanho.keySet()) {
			// This is the population form: squared deviations are weighted by each count and
			// divided by n, not n - 1. For example, lengths 1 and 3 give a mean of 2 and a
			// deviation of 1.
			aux += hashTamanho.get(tamanho) * Math.pow((tamanho - media), 2);
		}
		return Math.sqrt(aux / numeroSpans);
	}

	/**
	 * Converte os pontos recebidos de String para Float
	 * 
	 * @param ponto Ponto em String
	 * @return Ponto em Float
	 */
	public float[] converteStringFloat(String[] ponto) {
		// Only three coordinates fit. More tokens throw ArrayIndexOutOfBoundsException, and fewer
		// leave the remaining slots at 0.
		float[] retorno = new float[3];
		for (int i = 0; i < ponto.length; i++) {
			retorno[i] = Float.parseFloat(ponto[i]);
		}

		return retorno;
	}

}
