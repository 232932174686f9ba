package com.dralerex.larva.delta.interpolation;

import com.dralerex.larva.delta.files.XMLtoVRML;
import com.dralerex.larva.delta.metricas.CalculoMetrica;
import com.dralerex.larva.delta.ui.vo.BalanceOptionEnum;
import com.dralerex.larva.delta.ui.vo.CorrespondenceAreaTypeEnum;
import com.dralerex.larva.delta.ui.vo.CorrespondenceInterfaceParameter;
import com.dralerex.larva.delta.ui.vo.LinkingOptionEnum;
import com.dralerex.larva.delta.ui.vo.OffsetOptionEnum;
import com.dralerex.larva.delta.ui.vo.TileInterfaceParameter;
import com.dralerex.larva.delta.ui.vo.TwistFirstPointOptionEnum;
import com.dralerex.larva.delta.ui.vo.TwistReorderOptionEnum;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Drives the interpolation between consecutive planes, choosing per pair of curves whether to tile
 * or write them as separate faces, and accumulates step times and created points.
 */
public class DeltaConnection {
	
	private CalculoMetrica metrica = new CalculoMetrica();
	
	private XMLtoVRML converter;
	
	private Logger log;
	
	// TODO: verificar se vai caber
	private int numeroPontosGerados = 0;
	
	// Tempos das etapas
	private long tempoFirstPoint = 0;
	private long tempoReordering = 0;
	private long tempoBalancing = 0;
	private long tempoOffSetting = 0;
	private long tempoLinking = 0;
	
		
	/**
	 * Construtor
	 * 
	 * Recebe o conversor de XML para VRML
	 * 
	 * @param converter
	 */
	public DeltaConnection(XMLtoVRML converter){
		super();
		this.converter = converter;
		this.log = Logger.getLogger(DeltaConnection.class.getCanonicalName());
	}
		
	/**
	 * Método responsável por realizar o processo de entrada de todo o algoritmo
	 *  
	 * Recebe os parâmetros iniciais, os parâmetros de tiling e os parâmetros de correspondência
	 *
	 */
	public void interpolaDeltaConnection(ParametrosIniciais parametro,
										TileInterfaceParameter parametroTiling, 
										CorrespondenceInterfaceParameter parametroCorrespondence) throws NumberFormatException{
		
		// Objeto para o cálculo das distâncias críticas de Delta
		CalculoAuxiliar calculo = new CalculoAuxiliar();

		// Log dos tempos para medição de eficiência
		long t1 = System.currentTimeMillis();
		long t2 = System.currentTimeMillis();
		
		
		double[][][] centroides = null;
		AreasVO areas = new AreasVO();

		// Calculo dos centroides
		t1 = System.currentTimeMillis();
		// Centroids for the distance criterion always use the extremes average, whatever offset
		// option the tiling step is given.
		centroides = calculo.getCentroides(parametro.getPlanos(), OffsetOptionEnum.MEDIA_EXTREMOS_X_Y);
		DistanciasVO distanciasVO = null;

		// TODO: Alterar para o padrão estratégia
		switch (parametroCorrespondence.getCorrespondenceAreaType()) {

			case PERIMETER:

				// Calcula os perímetros das curvas
				areas = calculo.getPerimetroCurvas(parametro.getPlanos());

				// CRIANDO E CALCULANDO A DISTANCIA ENTRE OS PONTOS.
				distanciasVO = calculo.getDeltaPlusMinimoMaximo(centroides, parametro.getNumeroPlanos(),
						parametroCorrespondence);

				break;

			case BOUNDING_BOX_AREA:

				// Calcula a área do bounding box de cada curva
				areas = calculo.getAreaCurvasBoundingBox(parametro.getPlanos());

				// CRIANDO E CALCULANDO A DISTANCIA ENTRE OS PONTOS.
				distanciasVO = calculo.getDeltaPlusMinimoMaximo(centroides, parametro.getNumeroPlanos(),
						parametroCorrespondence);

				break;

			case BOUNDING_CIRCLE_AREA:
				
				// Calcula a área do círculo envolvente (Bounding Circle) de cada curva
				areas = calculo.getBoundingCircleAreas(parametro.getPlanos());

				// CRIANDO E CALCULANDO A DISTANCIA ENTRE OS PONTOS.
				distanciasVO = calculo.getDeltaPlusMinimoMaximo(centroides, parametro.getNumeroPlanos(),
						parametroCorrespondence);

				break;

			case DEFAULT_DELTA:

				// CRIANDO E CALCULANDO A DISTANCIA ENTRE OS PONTOS.
				distanciasVO = calculo.getDeltaPlusMinimoMaximo(centroides, parametro.getNumeroPlanos(),
						parametroCorrespondence);

				break;
			default:
				break;
		}
		t2 = System.currentTimeMillis();
		
		// Timing is logged at warning level so it appears under default logging configuration.
		log.warning("Tempo de definir distância máxima e mínima: " + (t2 - t1) + " milisegundos");

		// DELTA BASE - Critério para definir a necessidade de tiling
		double amplitudeDistancias = distanciasVO.getMaximo() - distanciasVO.getMinimo();
		double percentualDelta = parametroCorrespondence.getDelta() / 100.0;
		// Delta is a percentage of the span between the minimum and maximum distance. For example,
		// minimum 2, maximum 10 and delta 25 give 0.25 * 8 + 2 = 4.
		double deltaDefault = (amplitudeDistancias * percentualDelta) + distanciasVO.getMinimo();

		// This is only true when (maximo - minimo) and delta have opposite signs; for example, a
		// negative delta percentage skips tiling entirely.
		if (deltaDefault < distanciasVO.getMinimo()) {
			converter.gerarPlanos(parametro);

		}else{
			
			Iterator<double[][]> it = distanciasVO.getDistanciasCollection().iterator();
			t1 = System.currentTimeMillis();
			// Variável para guardar o delta final
			double deltaCalculed = 0d;
			// Cria-se uma matriz área para facilitar
			Double[][] areasCalc = areas.getAreas();

			Double range = parametroCorrespondence.getRange() / 100.0;

			int i = 0;

			while (it.hasNext()) {
				double[][] distancias = it.next();
				for (int a = 0; a < distancias.length; a++) {
					for (int b = 0; b < distancias[a].length; b++) {

						// Under DEFAULT_DELTA no case fills the areas, so this check keeps
						// areasCalc and the area extremes from being read at all.
						if (!parametroCorrespondence.getCorrespondenceAreaType().equals(CorrespondenceAreaTypeEnum.DEFAULT_DELTA)){

							// Cálculos para determinação do parâmetro de correspondência
							double numerator = (areasCalc[i][a] * areasCalc[i + 1][b])- Math.pow(areas.getMinimo(), 2);
							// When every area is equal the divisor is zero, and the areas add
							// nothing to Delta.
							double divisor = Math.pow(areas.getMaximo(), 2)- Math.pow(areas.getMinimo(), 2);
							double areaRelation = (divisor == 0) ? 0 : numerator / divisor;

							// Worked example: area minimum 2, maximum 4, both areas 3 gives (9 -
							// 4) / (16 - 4) = 0.42; with range 10 the threshold grows by 0.042.
							deltaCalculed = deltaDefault + (range * areaRelation);
						} else {
							deltaCalculed = deltaDefault;
						}

						// Define se o método de tiling será aplicado ou não!
						if (distancias[a][b] <= deltaCalculed) {

							// Efetua ou não dependendo do tipo de tiling escolhido pelo usuário
							int numeroPontosTiling = tiling(parametro.getPlanos()[i][a], parametro.getPlanos()[i + 1][b],
									parametroTiling);


							// tiling returns the sizes of the balanced curves, so subtracting the
							// original sizes leaves only the new points. For example, curves of 10
							// and 6 points that come back as 20 add 4.
							this.numeroPontosGerados += numeroPontosTiling - (parametro.getPlanos()[i][a].length + parametro.getPlanos()[i + 1][b].length);
						}
						else {
							// Ou seja, a distância é maior que Delta, e não é necessário a interpolação
							converter.gerarFace(parametro.getPlanos()[i][a]);
							converter.gerarFace(parametro.getPlanos()[i + 1][b]);
						}

					}
				}
				// i advances once per distance matrix, so the collection must hold one matrix per
				// consecutive pair of planes (at most getNumeroPlanos() - 1 of them), or the i + 1
				// indexing below runs past the last plane.
				i++;
			}

			t2 = System.currentTimeMillis();
			log.warning("Tempo total tiling: " + (t2 - t1) + " milisegundos");

			// Modal dialog; it blocks until the user closes it.
			JOptionPane.showMessageDialog(null, "\n Número de pontos antes da Interpolação: "
					+ parametro.getNumeroInicialTotalPontos() + "\n\n" + " Número de pontos criados: "
					+ numeroPontosGerados + "\n\n" + " Número de pontos após da Interpolação: "
					+ (numeroPontosGerados + parametro.getNumeroInicialTotalPontos()), "Resultado",
					JOptionPane.INFORMATION_MESSAGE);

			imprimeTempo();
		}

	}
	
	/**
	 * Tiling de Correspondências de Contornos
	 */
	private int tiling(float[][] curva1, float[][] curva2, TileInterfaceParameter parametroTiling) {
		
		long t1 = System.currentTimeMillis();
		long t2 = System.currentTimeMillis();
		
		// Número de pontos da curva aperfeiçoada
		int numeroTotalPontos = 0;
		// Curvas balanceadas
		float[][] novaCurva1 = new float[numeroTotalPontos][3];
		float[][] novaCurva2 = new float[numeroTotalPontos][3];
		
		CalculoAuxiliar calculo = new CalculoAuxiliar();
		
		// Posicao do Ponto de Inicio da criacao da conexao
		int posicaoCurva1 = 0;
		int posicaoCurva2 = 0;
				
		// Posicao dos pontos Origem para reordenação
		int[] posicoesPontoInicial = null;
		
		//OFFSET - Centroides
		float[] centroideCurva1 = null;
		float[] centroideCurva2 = null;
		float distX = 0.0f;
		float distY = 0.0f;
		
		
		/**
		 *  ETAPA OFFSET - Met_Seed_Point_Alignment
		 */
		t1 = System.currentTimeMillis();
		// Only the offset option is null-checked; a null balance, first-point, reorder or linking
		// option makes its switch throw NullPointerException.
		if(parametroTiling.getOffsetOption() != null){
			switch (parametroTiling.getOffsetOption()) {
				case MEDIA_EXTREMOS_X_Y:
					// Identifica os centroides com base na média dos pontos extremos
					centroideCurva1 = calculo.getCentroideMediaExtremosXY(curva1);
					centroideCurva2 = calculo.getCentroideMediaExtremosXY(curva2);
					
					// Encontra o vetor que une os centroides não deformados e desloca com base neste vetor
					distX = centroideCurva2[0] - centroideCurva1[0];
					distY = centroideCurva2[1] - centroideCurva1[1];
					
					// Modifica curva (deslocando o centroide)
					for (int i = 0; i < curva2.length; i++) {
						// Shifts curva2 in place so its centroid coincides with curva1's; the
						// arrays are the caller's planes, so the shift is visible there.
						curva2[i][0] -= distX;
						curva2[i][1] -= distY;
					}
					
					break;

				case MEDIA_TODOS_PONTOS:
					// Identifica os centroides com base na média de todos os pontos da curva
					centroideCurva1 = calculo.getCentroideMediaTodosPontosXY(curva1);
					centroideCurva2 = calculo.getCentroideMediaTodosPontosXY(curva2);
					
					// Encontra o vetor que une os centroides não deformados e desloca com base neste vetor
					distX = centroideCurva2[0] - centroideCurva1[0];
					distY = centroideCurva2[1] - centroideCurva1[1];
					
					// Modifica curva (deslocando o centroide)
					for (int i = 0; i < curva2.length; i++) {
						curva2[i][0] -= distX;
						curva2[i][1] -= distY;
					}
					
					break;

				case BOUNDING_CIRCLE:
					// Identifica os centroides com base no círculo envolvente
					centroideCurva1 = calculo.getCentroideBoundingCircle(curva1);
					centroideCurva2 = calculo.getCentroideBoundingCircle(curva2);
					
					// Encontra o vetor que une os centroides não deformados e desloca com base neste vetor
					distX = centroideCurva2[0] - centroideCurva1[0];
					distY = centroideCurva2[1] - centroideCurva1[1];
					
					// Modifica curva (deslocando o centroide)
					for (int i = 0; i < curva2.length; i++) {
						curva2[i][0] -= distX;
						curva2[i][1] -= distY;
					}
						
				// BOUNDING_CIRCLE falls through into default, which only breaks.
				default:
					break;
				}
			}
		/**
		 * FIM - Met_Seed_Point_Alignment
		 */
		t2 = System.currentTimeMillis();
		// Offset time is added twice per call: once for the shift and once more for the undo after
		// balancing.
		this.tempoOffSetting += (t2 - t1);
		
		
		/**
		 * 	ETAPA 1 - VERTEX_BALANCING TECHNIQUE
		 */
		t1 = System.currentTimeMillis();
		switch (parametroTiling.getBalanceOption()) {
		
			case ANZOLIN:
				
				numeroTotalPontos = curva1.length + curva2.length;
				novaCurva1=calculo.adicionaMNPontos(curva1, numeroTotalPontos);
				novaCurva2=calculo.adicionaMNPontos(curva2, numeroTotalPontos);
				
				break;
			
			case EXTENSAO_ANZOLIN:
				
				if(curva1.length > curva2.length){
					
					numeroTotalPontos = curva1.length;
					
					novaCurva1 = curva1;
					novaCurva2=calculo.adicionaMNPontos(curva2,curva1.length);
				}else{
					numeroTotalPontos = curva2.length;
					
					novaCurva1=calculo.adicionaMNPontos(curva1,curva2.length);
					novaCurva2 = curva2;
				}
				break;
			
			case DIST_PROP_LOCAL:
				if(curva1.length !=  curva2.length){
					
					if(curva1.length > curva2.length){
						
						novaCurva1=curva1;
						novaCurva2= calculo.distribuicaoProporcionalLocal(curva1,curva2);
						numeroTotalPontos = novaCurva1.length;

					}else{
						// The larger curve is always passed first, and the result replaces the
						// smaller one.
						novaCurva1=calculo.distribuicaoProporcionalLocal(curva2,curva1);
						novaCurva2=curva2;
						numeroTotalPontos = novaCurva1.length;

					}
				}else{
					novaCurva1=curva1;
					novaCurva2=curva2;
					numeroTotalPontos = novaCurva1.length;
				}
				break;
				
			case DIST_PROP_LOCAL_EXTENTIDA:
				// Both curves come back in one Vector, the first curve at index 0 and the second
				// at index 1.
				Vector<float[][]> vCurvas = calculo.distribuicaoProporcionalAdaptada(curva1,curva2);
				novaCurva1 = vCurvas.get(0);
				novaCurva2 = vCurvas.get(1);
				numeroTotalPontos = novaCurva1.length;
	
				break;
			case DIST_CEGA:
				if(curva1.length > curva2.length){
					
					numeroTotalPontos = curva1.length;
					
					novaCurva1 = curva1;
					novaCurva2=calculo.distribuicaoCega(curva2,numeroTotalPontos);
				}else{
					numeroTotalPontos = curva2.length;
									
					novaCurva1=calculo.distribuicaoCega(curva1,numeroTotalPontos);
					novaCurva2 = curva2;
				}
				break;
			case SEM_BALANCEAMENTO:
				novaCurva1=curva1;
				novaCurva2=curva2;
				numeroTotalPontos = Math.min(curva1.length, curva2.length);
		
				break;
			default:
				break;
			}
		t2 = System.currentTimeMillis();
		this.tempoBalancing += (t2 - t1);
		
		// Desfaz o deslocamento aplicado na etapa de offset
		t1 = System.currentTimeMillis();
		// Undoes the shift on the balanced second curve so the output sits at the curve's original
		// position. distX and distY stay 0 when no offset case matched, making this a no-op.
		if(parametroTiling.getOffsetOption() != null){
			for (int i = 0; i < novaCurva2.length; i++) {
				novaCurva2[i][0] += distX;
				novaCurva2[i][1] += distY;
			}
		}
		t2 = System.currentTimeMillis();
		this.tempoOffSetting += (t2 - t1);
		
		/**
		 * ETAPA 2 - G_AS TECHNIQUE
		 */
		t1 = System.currentTimeMillis();
		switch (parametroTiling.getFirstPointOption()) {
		
			case PROXIMO_2D:
				posicoesPontoInicial = calculo.getIndicePontoOrigemMenorDistancia2D(novaCurva1, novaCurva2);
				break;
			case PROXIMO_3D:
				posicoesPontoInicial = calculo.getIndicePontoOrigemMenorDistancia3D(novaCurva1, novaCurva2);
				break;
			case PONTO_AUXILIAR:
				posicoesPontoInicial = calculo.getIndicePontoOrigemPontoAuxiliar(novaCurva1, novaCurva2);
				break;
	
			default:
				break;
		}
		// If no first-point case matched, the array is still null and this throws
		// NullPointerException.
		posicaoCurva1 = posicoesPontoInicial[0];
		posicaoCurva2 = posicoesPontoInicial[1];

		t2 = System.currentTimeMillis();
		this.tempoFirstPoint += (t2 - t1);
		
		/**
		 * ETAPA 3 - VERTEX_REORDERING TECHNIQUE
		 */
		t1 = System.currentTimeMillis();
		switch (parametroTiling.getReorderOption()) {
		
			// Rotates each curve so the chosen origin point becomes index 0.
			case INDICE:
				
				// Apenas uma rotação dos índices no primeiro aninhamento
				novaCurva1=calculo.ordenaPontoOrigemFuncao(novaCurva1, posicaoCurva1);
				novaCurva2=calculo.ordenaPontoOrigemFuncao(novaCurva2, posicaoCurva2);
	
				break;
			case FORCA_BRUTA:
				
				// Ordena os pontos utilizando força bruta
				novaCurva1=calculo.ordenaPontoOrigemForcaBruta(novaCurva1, posicaoCurva1);
				novaCurva2=calculo.ordenaPontoOrigemForcaBruta(novaCurva2, posicaoCurva2);
	
				break;
			default:
				break;
			}
		t2 = System.currentTimeMillis();
		this.tempoReordering += (t2 - t1);
		
		/**
		 *  ETAPA 4 - VERTEX_LINKING TECHNIQUE
		 */
		// Geometria e topologia
		String geometria = new String();
		String topologia = new String();
		t1 = System.currentTimeMillis();
		switch (parametroTiling.getLinkingOption()) {
		
			case TRIANGULAR:
				
				geometria = calculo.geraGeometriaAnzolin(novaCurva1, novaCurva2, numeroTotalPontos);
				topologia = calculo.geraTopologiaTriangular(numeroTotalPontos);
				
				break;
			case QUADRANGULAR:
				
				geometria = calculo.geraGeometriaAnzolin(novaCurva1, novaCurva2, numeroTotalPontos);
				topologia = calculo.geraTopologiaQuadrangular(numeroTotalPontos);
				
				break;
			case INDICE:
				
				// Cria a geometria e topologia de maneira simples, unindo pontos com mesmos indices
				int numeroPontosCurva1 = novaCurva1.length;
				int numeroPontosCurva2 = novaCurva2.length;
				
				geometria = calculo.geraGeometriaPorIndice(novaCurva1, novaCurva2);
				topologia = calculo.geraTopologiaPorIndice(numeroPontosCurva1, numeroPontosCurva2);
				
				break;
			case DIST_2D:
				
				geometria = calculo.geraGeometriaAnzolin(novaCurva1, novaCurva2, numeroTotalPontos);
				topologia = calculo.geraTopologiaR2(novaCurva1, novaCurva2);
			
				break;
			case DIST_3D:
			
				geometria = calculo.geraGeometriaAnzolin(novaCurva1, novaCurva2, numeroTotalPontos);
				topologia = calculo.geraTopologiaR3(novaCurva1, novaCurva2);
				
				break;
			default:
			}
		t2 = System.currentTimeMillis();
		this.tempoLinking += (t2 - t1);
		
		
		// Metrics are taken from the same strings that are written out next.
		this.metrica.metricaSpan(topologia, geometria, parametroTiling.getLinkingOption());
	
		this.metrica.metricaSomaSpanSegmento(topologia, geometria, parametroTiling.getLinkingOption());

		this.metrica.imprimeResultadoSpan();

		this.metrica.imprimeResultadoSegmentoSpan();
	
		// CONVERSÃO: XML -> VRML
		this.converter.escreverFacesVRML(geometria, topologia);
		
		
		// The sum of the balanced sizes, which the caller compares with the original sizes.
		return (novaCurva1.length + novaCurva2.length);

	}
	
	/**
	 * The total is the sum of the five accumulated step times since the instance was created.
	 */
	public void imprimeTempo(){
		JOptionPane.showMessageDialog(null, "Tempo OffSetting: " + this.tempoOffSetting + " milseg \n" +
	        								"Tempo First Point: " + this.tempoFirstPoint + " milseg \n" +
	        								"Tempo Reordering: " + this.tempoReordering + " milseg \n" +
	        								"Tempo Balancing: " + this.tempoBalancing + " milseg \n" +
	        								"Tempo Linking: " + this.tempoLinking + " milseg \n" +
	        								"Tempo TOTAL: " + (this.tempoFirstPoint + this.tempoReordering + this.tempoBalancing 
	        										+ this.tempoOffSetting + this.tempoLinking) + " milseg \n", 
	        								"Resultado do Tempo", JOptionPane.INFORMATION_MESSAGE);
	}
	
}
