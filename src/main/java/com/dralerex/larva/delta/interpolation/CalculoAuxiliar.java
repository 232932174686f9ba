package com.dralerex.larva.delta.interpolation;

import com.dralerex.larva.delta.ui.vo.CorrespondenceDistanceTypeEnum;
import com.dralerex.larva.delta.ui.vo.CorrespondenceFxTypeEnum;
import com.dralerex.larva.delta.ui.vo.CorrespondenceInterfaceParameter;
import com.dralerex.larva.delta.ui.vo.OffsetOptionEnum;

import java.util.Arrays;
import java.util.Vector;

/**
 * Geometry helpers for curves given as float[point][3] holding x, y, z. Plane sets are
 * float[plane][curve][point][coordinate], and centroids are double[plane][curve][3]. The class
 * holds no fields.
 */
public class CalculoAuxiliar {

	/**
	 * Widens the VO's own minimo and maximo to cover every value in getAreas, treating null as
	 * unset. Values already set take part in the comparison. Returns the same object, and with no
	 * values both stay as they were.
	 */
	private AreasVO getMinMaxArea(AreasVO areas){
		for (Double[] fatia : areas.getAreas()) {
			for (Double area : fatia) {
				if(areas.getMinimo() == null){
					areas.setMinimo(area);
				}else{
					if(areas.getMinimo() > area){
						areas.setMinimo(area);
					}
				}
				if(areas.getMaximo() == null){
					areas.setMaximo(area);
				}else{
					if(areas.getMaximo() < area){
						areas.setMaximo(area);
					}
				}
			}
		}
		return areas;
	}
	
	/**
	 * One circle area per curve, laid out [plane][curve] like planos, with the global min and max
	 * filled in.
	 */
	public AreasVO getBoundingCircleAreas(float planos[][][][]) {
		AreasVO areasVO = new AreasVO();
		double area = 0;
		Double[][] areas = new Double[planos.length][];
		
		for (int i = 0; i < planos.length; i++) {
			areas[i] = new Double[planos[i].length];
			for (int j = 0; j < planos[i].length; j++) {
	   	   		area = getBoundingCircleArea(planos[i][j]);
	   	   		areas[i][j] = area;
			}
		}
		
		areasVO.setAreas(areas);
		areasVO = this.getMinMaxArea(areasVO);
		return areasVO;
	}

	/**
	 * Area of the circle whose diameter is the farthest pair of points in x, y. Every pair is
	 * tried, so the cost grows with the square of the point count. Example: farthest points (0,0)
	 * and (4,3) give diameter 5 and area π × 6.25, about 19.63. The curve needs two points that
	 * differ in x, y, or no pair is recorded.
	 */
	public double getBoundingCircleArea(float[][] curva) {
		float pontoMax1[] = null;
		float pontoMax2[] = null;
		double distanciaMax = 0;
		
   	   	for (float[] pontoA : curva) {
   	   		for (float[] pontoB : curva) {
				double distancia = getDistancia2DEntrePontos(pontoA, pontoB);
		   	   if(distancia > distanciaMax){
   	   			distanciaMax = distancia;
   	   			pontoMax1 = pontoA;
   	   			pontoMax2 = pontoB;
		   	   }
   	   		}
   	   }
   	   
   	   double diametro = getDistancia2DEntrePontos(pontoMax1, pontoMax2);
   	   double area = Math.PI * Math.pow(diametro/2,2);
		return area;
	}
	
	/**
	 * One box area per curve, laid out [plane][curve] like planos, with the global min and max
	 * filled in.
	 */
	public AreasVO getAreaCurvasBoundingBox(float[][][][] planos){
		AreasVO areasVO = new AreasVO();
		double area = 0;
		Double[][] areas = new Double[planos.length][];
		
		for (int i = 0; i < planos.length; i++) {
			areas[i] = new Double[planos[i].length];
			for (int j = 0; j < planos[i].length; j++) {
	   	   		area = this.getBoundingBoxArea(planos[i][j]);
	   	   		areas[i][j] = area;
			}
		}
		
		areasVO.setAreas(areas);
		areasVO = this.getMinMaxArea(areasVO);
		
		return areasVO;
	}
	
	/**
	 * Area of the axis-aligned x, y box around the curve. Example: x in [1, 4] and y in [2, 7]
	 * give 3 × 5 = 15. The curve needs at least one point.
	 */
	public Double getBoundingBoxArea(float curve[][]){
		float leftBottomPoint[] = null;
		float rightBottomPoint[] = null;
		float leftUpPoint[] = null;
		float rightUpPoint[] = null;
		
		for (float[] ponto : curve) {
			if(leftBottomPoint == null){
				// Corners start as copies of the first point, so updating them never changes the
				// curve's own points.
				leftBottomPoint = Arrays.copyOf(ponto, 3);
			}
			if(rightBottomPoint == null){
				rightBottomPoint = Arrays.copyOf(ponto, 3);
			}
			if(leftUpPoint == null){
				leftUpPoint = Arrays.copyOf(ponto, 3);
			}
			if(rightUpPoint == null){
				rightUpPoint = Arrays.copyOf(ponto, 3);
			}
			
			if(ponto[0] < leftBottomPoint[0]){
				leftBottomPoint[0] = ponto[0];
			}
			if(ponto[1] < leftBottomPoint[1]){
				leftBottomPoint[1] = ponto[1];
			}
			if(ponto[0] < leftUpPoint[0]){
				leftUpPoint[0] = ponto[0];
			}
			if(ponto[1] > leftUpPoint[1]){
				leftUpPoint[1] = ponto[1];
			}
			if(ponto[0] > rightBottomPoint[0]){
				rightBottomPoint[0] = ponto[0];
			}
			if(ponto[1] < rightBottomPoint[1]){
				rightBottomPoint[1] = ponto[1];
			}
			if(ponto[0] > rightUpPoint[0]){
				rightUpPoint[0] = ponto[0];
			}
			if(ponto[1] > leftBottomPoint[1]){
				rightUpPoint[1] = ponto[1];
			}
		}
		
		// Both bottom corners hold the lowest y and both left corners the lowest x. These
		// distances are therefore the plain x and y extents.
		double width = this.getDistancia2DEntrePontos(leftBottomPoint, rightBottomPoint);
		double height = this.getDistancia2DEntrePontos(leftBottomPoint, leftUpPoint);
		double area = width * height;
		
		return area;
	}
	
	/**
	 * Measures each curve as a closed contour, the edge from the last point back to the first
	 * included, so a unit square gives 4. A one-point curve gives 0. Lengths go in the VO's areas
	 * slot, so its min and max cover them.
	 */
	public AreasVO getPerimetroCurvas(float planos[][][][]) {
		AreasVO areasVO = new AreasVO();
		double perimetro = 0;
		Double[][] perimetros = new Double[planos.length][];

		for (int i = 0; i < planos.length; i++) {
			perimetros[i] = new Double[planos[i].length];
			for (int j = 0; j < planos[i].length; j++) {
				perimetro = 0;
				for (int k = 0; k < planos[i][j].length; k++) {
	   	   			float[] pt1 = planos[i][j][k];
	   	   			float[] pt2 = planos[i][j][(k + 1 >= planos[i][j].length) ? 0 : k + 1];
	   	   			perimetro += getDistancia2DEntrePontos(pt1, pt2);
	   	   		}
	   	   		perimetros[i][j] = perimetro;
			}
		}

		areasVO.setAreas(perimetros);
		areasVO = this.getMinMaxArea(areasVO);
		return areasVO;
	}
	
	/*
	 * 	Média extremos X - Média extremos Y
	 *	Média todos os pontos X - Média todos os pontos Y
	 *	Bounding Circle
	 */
	public double[][][] getCentroides(float planos[][][][], OffsetOptionEnum offsetEnum) {
		float[] centroide = null;
		// Result shape is [plane][curve][3], one centroid per curve. A null offsetEnum throws
		// NullPointerException at the switch.
		double centroides[][][] = new double[planos.length][][];
		for (int i = 0; i < planos.length; i++) {
			centroides[i] = new double[planos[i].length][3];
			for (int j = 0; j < planos[i].length; j++) {
				switch (offsetEnum) {
				case MEDIA_EXTREMOS_X_Y:
					centroide = getCentroideMediaExtremosXY(planos[i][j]);
					break;
				case MEDIA_TODOS_PONTOS:
					centroide = getCentroideMediaTodosPontosXY(planos[i][j]);
					break;
				case BOUNDING_CIRCLE:
					centroide = getCentroideBoundingCircle(planos[i][j]);
					break;
				default:
					break;
				}
				centroides[i][j][0] = centroide[0];
				centroides[i][j][1] = centroide[1];
				centroides[i][j][2] = centroide[2];
			}
		}
		return centroides;
	}

	/**
	 * Midpoint of the farthest pair in x, y, the center of the circle that getBoundingCircleArea
	 * measures. z is taken from the first point of that pair. A curve without two distinct points
	 * in x, y returns (0, 0, 0).
	 */
	public float[] getCentroideBoundingCircle(float[][] curva) {
		float pontoMax1[] = null;
		float pontoMax2[] = null;
		double distanciaMax = 0;

		for (float[] pontoA : curva) {
			for (float[] pontoB : curva) {
				double distancia = getDistancia2DEntrePontos(pontoA, pontoB);
				if (distancia > distanciaMax) {
					distanciaMax = distancia;
					pontoMax1 = pontoA;
					pontoMax2 = pontoB;
				}
			}
		}

		float[] centroide = new float[3];
		if (pontoMax1 != null && pontoMax2 != null) {
			centroide[0] = (pontoMax1[0] + pontoMax2[0]) / 2;
			centroide[1] = (pontoMax1[1] + pontoMax2[1]) / 2;
			centroide[2] = pontoMax1[2];
		}
		return centroide;
	}

	/**
	 * Center of the x, y bounding box, with z from the first point. Example: x in [2, 6] and y in
	 * [1, 3] give (4, 2). The curve must not be empty.
	 */
	public float[] getCentroideMediaExtremosXY(float[][] curva) {
		float[] min = { curva[0][0], curva[0][1] };
		float[] max = { curva[0][0], curva[0][1] };
		float[] centroide = new float[3];
		for (int i = 0; i < curva.length; i++) {
			if (min[0] > curva[i][0]) {
				min[0] = curva[i][0];
			}
			if (max[0] < curva[i][0]) {
				max[0] = curva[i][0];
			}
			if (min[1] > curva[i][1]) {
				min[1] = curva[i][1];
			}
			if (max[1] < curva[i][1]) {
				max[1] = curva[i][1];
			}
		}
		centroide[0] = (min[0] + max[0]) / 2;
		centroide[1] = (min[1] + max[1]) / 2;
		centroide[2] = curva[0][2];
		return centroide;
	}

	/**
	 * Mean of all points in x, y, with z from the first point and sums kept in float. Example:
	 * (0,0), (2,0), (4,3) give (2, 1). The curve must not be empty.
	 */
	public float[] getCentroideMediaTodosPontosXY(float[][] curva) {
		float totalX = 0, totalY = 0;
		float[] centroide = new float[3];
		for (int i = 0; i < curva.length; i++) {
			totalX += curva[i][0];
			totalY += curva[i][1];
		}
		centroide[0] = totalX / curva.length;
		centroide[1] = totalY / curva.length;
		centroide[2] = curva[0][2];
		return centroide;
	}

	/*==============================================================
	  Método: matrizDeDistancias
	  Entrada: dois conjuntos de centroides no formato [n][3]
	  Saída: uma matriz de distâncias entre os centroides dos dois conjuntos
	  	 	
	  Distância elevada ao quadrado para evitar o cálculo da raiz.
	 ===============================================================*/
	
	public double[][] matrizDeDistancias(double p1[][], double p2[][]) {
		// Only x and y take part, and entry [i][j] pairs row i of p1 with row j of p2. Example:
		// (0,0) and (3,4) give 25.
		double dist[][] = new double[p1.length][p2.length];
		for (int i = 0; i < p1.length; i++) {
			for (int j = 0; j < p2.length; j++) {
				dist[i][j] = Math.pow(p1[i][0] - p2[j][0], 2)
						+ Math.pow(p1[i][1] - p2[j][1], 2);
			}
		}
		return dist;
	}
	
	/*
	 * Distância ao quadrado em R² ou R³, conforme o tipo de distância escolhido.
	 */
	
	public double[][] matrizDeDistanciasPlus(double p1[][], double p2[][],
			CorrespondenceInterfaceParameter correspondenceParameter) {
		double distancia = 0.0D;
		double plus[][] = new double[p1.length][p2.length];
		for (int i = 0; i < p1.length; i++) {
			for (int j = 0; j < p2.length; j++) {
				// R2 uses x and y and R3 adds z, both squared. Example: (0,0,0) and (1,2,2) give 5
				// in R2 and 9 in R3.
				switch (correspondenceParameter.getDistanceType()) {
				case R2:
					distancia = Math.pow(p1[i][0] - p2[j][0], 2)
							+ Math.pow(p1[i][1] - p2[j][1], 2);
					break;
				case R3:
					distancia = Math.pow(p1[i][0] - p2[j][0], 2)
							+ Math.pow(p1[i][1] - p2[j][1], 2)
							+ Math.pow(p1[i][2] - p2[j][2], 2);
					break;
				default:
					break;
				}
				plus[i][j] = distancia;
			}
		}
		return plus;
	}

	/**
	 * A null type yields 1, PLUS adds the areas, and any other type multiplies them. Example: 2
	 * and 3 give 5 with PLUS and 6 otherwise.
	 */
	private double getRelacaoAreas(double area1, double area2, CorrespondenceFxTypeEnum fxEnum){
		if(fxEnum == null){
			return 1;
		}
		if(fxEnum.equals(CorrespondenceFxTypeEnum.PLUS)){
			return (area1 + area2);
		}else{
			return ( area1 * area2 );
		}
	}
	
	/**
	 * Starts from mat[0][0], so the first row must hold a value. Later rows may have any length,
	 * including zero.
	 */
	public double getDistanciaMinima(double mat[][]) {
		double min = mat[0][0];
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[i].length; j++) {
				if (mat[i][j] < min) {
					min = mat[i][j];
				}
			}
		}
		return min;
	}

	/**
	 * Starts from mat[0][0], so the first row must hold a value. Later rows may have any length,
	 * including zero.
	 */
	public double getDistanciaMaxima(double mat[][]) {
		double max = mat[0][0];
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[i].length; j++) {
				if (mat[i][j] > max) {
					max = mat[i][j];
				}
			}
		}
		return max;
	}

	/*==============================================================
	  Método: getDistancia2DEntrePontos
	  Entrada: dois pontos p1 e p2 e suas respectivas coordenadas
	  Saída: a distância entre os dois pontos
	 ===============================================================*/
	
	public double getDistancia2DEntrePontos(float[] p1, float[] p2) {
		// Only indices 0 and 1 are read, so z is ignored.
		return Math.sqrt(Math.pow(p1[0] - p2[0], 2) + Math.pow(p1[1] - p2[1], 2));
	}

	public double getDistancia3DEntrePontos(float[] p1, float[] p2) {
		return Math.sqrt(Math.pow(p1[0] - p2[0], 2)
				+ Math.pow(p1[1] - p2[1], 2) + Math.pow(p1[2] - p2[2], 2));
	}
	
	/**
	 * Same formula for double points such as centroids.
	 */
	public double getDistancia2DEntrePontos(double[] p1, double[] p2) {
		return Math.sqrt(Math.pow(p1[0] - p2[0], 2) + Math.pow(p1[1] - p2[1], 2));
	}

	public double getDistancia3DEntrePontos(double[] p1, double[] p2) {
		return Math.sqrt(Math.pow(p1[0] - p2[0], 2)
				+ Math.pow(p1[1] - p2[1], 2) + Math.pow(p1[2] - p2[2], 2));
	}

	/*==============================================================
	  Método: getPontoMedio
	  Entrada: dois pontos p1 e p2 e suas respectivas coordenadas
	  Saída: o ponto médio entre esses pontos
	 ===============================================================*/
	
	public float[] getPontoMedio(float[] p1, float[] p2) {
		float[] pMedio = new float[3];
		pMedio[0] = (p1[0] + p2[0]) / 2;
		pMedio[1] = (p1[1] + p2[1]) / 2;
		pMedio[2] = p1[2]; // p1 e p2 estão no mesmo plano do eixo Z
		return pMedio;
	}

	/*==============================================================
	  Método: ordenaPontoOrigemForcaBruta
	  Entrada: uma curva no formato [np][3], representando np pontos, e um índice já indicando
	  que esse ponto da curva deve ser origem deslocando os demais elementos da lista uma posição
	  para esquerda
	  Saída: a mesma curva porém a partir do novo ponto de origem.
	  	 	
	  Método de força bruta.
	 ===============================================================*/
	
	public float[][] ordenaPontoOrigemForcaBruta(float[][] curva, int pos) {
		// Rotates the array in place one step left, pos times, and returns the same array, so
		// callers holding curva see the change. Example: pos 1 on A,B,C,D gives B,C,D,A. Cost is
		// pos × n, and pos equal to n restores the order. The curve must not be empty when pos is
		// above 0.
		float aux[][] = new float[1][];
		for (int i = 0; i < pos; i++) {
			aux[0] = curva[0];
			for (int j = 0; j < curva.length - 1; j++) {
				curva[j] = curva[j + 1];
			}
			curva[curva.length - 1] = aux[0];
		}
		return curva;
	}

	/*==============================================================
	  Método: ordenaPontoOrigemFuncao
	  Entrada: uma curva no formato [np][3], representando np pontos, e um índice já indicando
	  que esse ponto da curva deve ser origem [0]. Desloca os demais numa copia auxiliar.
	  Saída: a mesma lista porém a partir do novo ponto de origem.
	  	 	
	  Método copiando a lista.
	 ===============================================================*/
	
	public float[][] ordenaPontoOrigemFuncao(float[][] curva, int pos){
		// Builds a new outer array and leaves curva's order unchanged, but the rows are the same
		// point arrays. Example: pos 2 on A,B,C,D gives C,D,A,B. pos must lie in 0..curva.length.
		float ordenar[][] = new float[curva.length][3];
		int cont = 0;
		for (int i = pos; i < curva.length; i++) {
			ordenar[cont] = curva[i];
			cont++;
		}
		for (int i = 0; i < pos; i++) {
			ordenar[cont] = curva[i];
			cont++;
		}
		return ordenar;
	}

	/*==============================================================
	  Método: getIndicePontoOrigemMenorDistancia2D
	  Entrada: Duas curvas curva no formato [np][3], representando np1 e np2 pontos, respectivamente.
	  Saída: um vetor com dois índices, um para elemento mais próximo em cada curva
	  	 	
	  Método de força bruta.
	 ===============================================================*/
	
	public int[] getIndicePontoOrigemMenorDistancia2D(float[][] curva1, float[][] curva2){
		// Tries all n1 × n2 pairs and returns {index in curva1, index in curva2}. If either curve
		// is empty, the result is {0, 0}.
		int posC1 = 0;
		int posC2 = 0;
		double menorDistancia = Double.MAX_VALUE;
		double distancia;
		for (int i = 0; i < curva1.length; i++) {
			for (int j = 0; j < curva2.length; j++) {
				distancia = this.getDistancia2DEntrePontos(curva1[i], curva2[j]);
				if(menorDistancia > distancia){
					menorDistancia = distancia;
					posC1 = i;
					posC2 = j;
				}
			}
		}
		int result[] = {posC1, posC2};
		return result;
	}

	/*==============================================================
	  Método: getIndicePontoOrigemMenorDistancia3D
	  Entrada: Duas curvas curva no formato [np][3], representando np1 e np2 pontos, respectivamente.
	  Saída: um vetor com dois índices, um para elemento mais próximo em cada curva
	  	 	
	  Método de força bruta.
	 ===============================================================*/
	
	public int[] getIndicePontoOrigemMenorDistancia3D(float[][] curva1, float[][] curva2){
		// Same search as the 2D version, with distances that include z.
		int posC1 = 0;
		int posC2 = 0;
		double menorDistancia = Double.MAX_VALUE;
		double distancia;
		for (int i = 0; i < curva1.length; i++) {
			for (int j = 0; j < curva2.length; j++) {
				distancia = this.getDistancia3DEntrePontos(curva1[i], curva2[j]);
				if(menorDistancia > distancia){
					menorDistancia = distancia;
					posC1 = i;
					posC2 = j;
				}
			}
		}
		int result[] = {posC1, posC2};
		return result;
	}

	/*==============================================================
	  Método: getIndicePontoOrigemPontoAuxiliar
	  Entrada: Duas curvas curva no formato [np][3], representando np1 e np2 pontos, respectivamente.
	  Saída: um vetor com dois índices, um para o elemento de cada curva mais próximo
	  do ponto de referência formado pelas menores coordenadas das duas curvas.
	  	 	
	  Método de força bruta.
	 ===============================================================*/
	
	public int[] getIndicePontoOrigemPontoAuxiliar(float[][] curva1, float[][] curva2){
		// The reference point is the per-axis minimum over both curves. Each curve then reports
		// its point closest to it in x, y. A point 999999 or more away is never chosen, and an
		// empty curve reports 0.
		float x = Float.MAX_VALUE, y = Float.MAX_VALUE, z = Float.MAX_VALUE;
		double dist = 999999, dist2 = 999999;
		int posC1 = 0, posC2 = 0;
		float[] pontoAux = new float[3];
		float[] pontoRefC1 = new float[3];
		
		for (int i = 0; i < curva1.length; i++) {
			pontoAux = curva1[i];
			if(x > pontoAux[0]){
				x = pontoAux[0];
			}
			if(y > pontoAux[1]){
				y = pontoAux[1];
			}
			if(z > pontoAux[2]){
				z = pontoAux[2];
			}
		}
		for (int i = 0; i < curva2.length; i++) {
			pontoAux = curva2[i];
			if(x > pontoAux[0]){
				x = pontoAux[0];
			}
			if(y > pontoAux[1]){
				y = pontoAux[1];
			}
			if(z > pontoAux[2]){
				z = pontoAux[2];
			}
		}
		
		pontoRefC1[0] = x; pontoRefC1[1] = y; pontoRefC1[2] = z; 
		double distAux;
		for (int i = 0; i < curva1.length; i++) {
			pontoAux = curva1[i];
			// The distance ignores z, so the reference's z has no effect on the choice.
			distAux = this.getDistancia2DEntrePontos(pontoAux, pontoRefC1);
			if(distAux < dist){
				posC1 = i;
				dist = distAux;
			}
		}
		for (int i = 0; i < curva2.length; i++) {
			pontoAux = curva2[i];
			double distAux2 = this.getDistancia2DEntrePontos(pontoAux, pontoRefC1);
			if(distAux2 < dist2){
				posC2 = i;
				dist2 = distAux2;
			}
		}
		int result[] = {posC1, posC2};
		return result;
	}

	/*==============================================================
	  Método: adicionaMNPontos
	  
	  Entrada: uma curva no formato [np][3], representando np pontos, e a quantidade 
	  total de pontos que ela deve ter
	  Saída: a mesma curva mas com novos pontos adicionados
	  quantidadeTotalPontos deve ser, no mínimo, igual ao total já existente na curva.
	 ===============================================================*/
	
	public float[][] adicionaMNPontos(float[][] curva, int quantidadeTotalPontos) {
		// Grows a closed curve to quantidadeTotalPontos points. One point at a time, it inserts
		// the midpoint of the currently longest edge, including the closing edge from the last
		// point to the first. The result's rows are the input's point arrays plus new midpoint
		// arrays. Example: the unit square (0,0),(1,0),(1,1),(0,1) grown to 5 points has four
		// equal edges. The first edge wins the tie, so (0.5, 0, z) is placed at index 1.
		double distancia;
		int l;
		int vizinhoAnt = 0;
		float[][] curvaAux = new float[quantidadeTotalPontos][3];
		float[][] novaCurva = new float[quantidadeTotalPontos][3];
		
		for (int cont = 0; cont < curva.length; cont++) {
			novaCurva[cont] = curva[cont];
		}
		
		for(int pt = 0; pt < quantidadeTotalPontos - curva.length; pt++){
			distancia = 0.0;
			// n = curva.length + pt points are valid at this step. Only a strictly longer edge
			// replaces the best, so ties keep the earliest edge. After the loop, l is n - 1, the
			// last valid index.
			for (l = 0; l < curva.length + pt - 1; l++) {
   	   	   		if (getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]) > distancia){
   	   				distancia = getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]);
   	   				vizinhoAnt = l;
   	   	   		}
			}
	        // The closing edge wins only when it is strictly longer than every other edge.
	        if(getDistancia2DEntrePontos(novaCurva[l], novaCurva[0]) > distancia){
	        	vizinhoAnt = l;	
	        }	
		
			// Snapshot of the row references taken before shifting, so the right shift below reads
			// the old order and not rows it has already overwritten.
			for (int j = 0; j < quantidadeTotalPontos; j++) {
				curvaAux[j] = novaCurva[j];
			}
	   	   	for(int j = 0; j <= vizinhoAnt; j++){
   	   			novaCurva[j] = curvaAux[j];
   		   	}
	   	   	// When the closing edge is the longest, the midpoint is appended after the last point
	   	   	// and nothing needs to shift.
	   	   	if(vizinhoAnt == curva.length + pt - 1){
		   		novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[0]);
   		   	}else{
   		   	novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[vizinhoAnt + 1]);
   		   	}
	   	   	// Moves the points after the insertion one place right, so the last valid index
	   	   	// becomes n.
	   	   	for(int j = vizinhoAnt + 2; j < curva.length + pt + 1; j++){
	   	   			novaCurva[j] = curvaAux[j-1];
		   	}
		}
		return novaCurva;
	}

	/*==============================================================
	  Método: geraTopologiaTriangular
	  
	  Entrada: 
	  numeroTotalPontos é a quantidade de pontos igual em cada plano do modelo tridimensional. 
	  Saida: string com a topologia em triângulos, cada um terminado por -1.
     ===============================================================*/
	
	public String geraTopologiaTriangular(int numeroTotalPontos) {
		// Vertices follow geraGeometriaAnzolin: point k of the first curve is 2k and point k of
		// the second is 2k+1. Triangle i uses i, i+1, i+2 modulo 2n, so the strip closes on
		// itself. Example n=2: 0 1 2, 1 2 3, 2 3 0, 3 0 1. With n=0 only the line break is
		// returned.
		String topologia = "";
		int tam = numeroTotalPontos * 2;
		for (int i = 0; i < tam; i++) {
			topologia += i + " ";
			topologia += (i + 1) % tam;
			topologia += " ";
			topologia += (i + 2) % tam;
			topologia += " -1  ";
		}
		topologia += "\n\r";
		return topologia;
	}

	/*==============================================================
	  Método: geraTopologiaQuadrangular
	  
	  Entrada: 
	  numeroTotalPontos é a quantidade de pontos igual em cada plano do modelo tridimensional. 
	  Saida: string com a topologia em quadriláteros, cada um terminado por -1.
     ===============================================================*/
	
	public String geraTopologiaQuadrangular(int numeroTotalPontos) {
		// Same numbering, with one quad per point pair in the order i, i+1, i+3, i+2 modulo 2n.
		// That is first curve k, second curve k, second curve k+1, first curve k+1. Example n=2: 0
		// 1 3 2 and 2 3 1 0.
		String topologia = "";
		int tam = numeroTotalPontos * 2;
		// i advances by two, once per point pair.
		for (int i = 0; i < tam - 1; i++, i++) {
			topologia += i + " ";
			topologia += (i + 1) % tam;
			topologia += " ";
			topologia += (i + 3) % tam;
			topologia += " ";
			topologia += (i + 2) % tam;
			topologia += " -1  ";
		}
		topologia += "\n\r";
		return topologia;
	}

	/*==============================================================
	  Método: geraTopologiaR2
	  
	  Se o i-ésimo ponto do primeiro plano está ligado ao i+1-ésimo do plano seguinte
	  o i-ésimo ponto no segundo plano estará ligado ao i+2-ésimo ponto do plano anterior
	  	
	  Entrada: 
	  curva1 é uma matriz com os pontos do primeiro plano e,
	  curva2 é uma matriz com os pontos do segundo plano.
	  Saida: string com a topologia em triângulos, cada um terminado por -1.
	  
      Distâncias calculadas em R².
     ===============================================================*/
	
	public String geraTopologiaR2(float[][] curva1, float[][] curva2) {
		String topologia = "";
		int posCurva1 = 0, posCurva2 = 0;
		double distanciaMN, distanciaNM;
		Vector<int[]> correspondecias = new Vector<int[]>();
		int[] cor_temp = new int[2];
		cor_temp[0] = 0;
		cor_temp[1] = 1;
		int[] x = new int[2];
		x[0] = cor_temp[0];
		x[1] = cor_temp[1];
		// The list is seeded with the pair {0, 1}. It therefore ends with tam + 1 pairs, and the
		// loop below emits tam triangles.
		correspondecias.add(x);
		int tam = curva1.length + curva2.length;
		// Walks both closed curves together for len1 + len2 steps. Each step compares two
		// diagonals: the current curva1 point to the next curva2 point, and the current curva2
		// point to the next curva1 point. It advances along the curve whose diagonal is shorter,
		// and a tie advances curva2.
		for (int k = 0; k < tam; k++) {
			distanciaMN = getDistancia2DEntrePontos(curva1[posCurva1],
					curva2[(posCurva2 >= curva2.length - 1) ? 0 : posCurva2 + 1]);
			distanciaNM = getDistancia2DEntrePontos(curva2[posCurva2],
					curva1[(posCurva1 >= curva1.length - 1) ? 0 : posCurva1 + 1]);
			// The two tests are complementary for ordinary numbers, so exactly one position
			// advances per step.
			if (distanciaMN <= distanciaNM) {
				// Vertices are numbered with the two curves interleaved. Point m of curva1 is 2m
				// and point n of curva2 is 2n+1, which is the order geraGeometriaAnzolin writes
				// them in.
				int id_m = posCurva1 * 2;
				int id_n = (posCurva2 + 1) * 2 + 1;
				// Subtracting tam sends the index just past the last curva2 point back to 1 only
				// when both curves have the same length. Example: with 4 points each, tam is 8 and
				// (3+1)*2+1 = 9 becomes 1.
				if (id_n >= tam) {
					id_n -= tam;
				}
				cor_temp[0] = id_m;
				cor_temp[1] = id_n;
				posCurva2++;
			}
			if (distanciaNM < distanciaMN) {
				int id_n = posCurva2 * 2 + 1;
				int id_m = (posCurva1 + 1) * 2;
				if (id_m >= tam) {
					id_m -= tam;
				}
				cor_temp[0] = id_n;
				cor_temp[1] = id_m;
				posCurva1++;
			}
				// A new array is stored each step because cor_temp is reused across steps.
				int[] t = new int[2];
				t[0] = cor_temp[0];
				t[1] = cor_temp[1];
				correspondecias.add(t);
				if (posCurva1 >= curva1.length) {
					posCurva1 = 0;
				}
				if (posCurva2 >= curva2.length) {
					posCurva2 = 0;
				}
		}
		for (int k = 0; k < correspondecias.size() - 1; k++) {
			Vector<Integer> triangulo = new Vector<Integer>();
			int[] corAtu = new int[2];
			int[] corPro = new int[2];
			corAtu = correspondecias.elementAt(k);
			// The last triangle closes the strip with the first vertex of the seed pair instead of
			// the next pair.
			if (k + 2 == correspondecias.size()) {
				corPro = correspondecias.elementAt(0);
				triangulo.add(corAtu[0]);
				triangulo.add(corAtu[1]);
				triangulo.add(corPro[0]);
			} else {
				corPro = correspondecias.elementAt(k + 1);
				triangulo.add(corAtu[0]);
				triangulo.add(corAtu[1]);
				triangulo.add(corPro[1]);
			}
			topologia += triangulo.firstElement() + " ";
			topologia += triangulo.elementAt(1) + " ";
			topologia += triangulo.lastElement() + " -1  ";
		}
		return topologia;
	}

	/*==============================================================
	  Método: geraTopologiaR3
	 	
	  Entrada: 
	  curva1 é uma matriz com os pontos do primeiro plano e,
	  curva2 é uma matriz com os pontos do segundo plano.
	  Saida: string com a topologia em triângulos, cada um terminado por -1.
	  
      Distâncias calculadas em R³.
	 ===============================================================*/
	
	public String geraTopologiaR3(float[][] curva1, float[][] curva2) {
		// Same march as geraTopologiaR2, but the diagonal lengths include z.
		String topologia = "";
		int posCurva1 = 0, posCurva2 = 0;
		double distanciaMN, distanciaNM;
		Vector<int[]> correspondecias = new Vector<int[]>();
		int[] cor_temp = new int[2];
		cor_temp[0] = 0;
		cor_temp[1] = 1;
		int[] x = new int[2];
		x[0] = cor_temp[0];
		x[1] = cor_temp[1];
		correspondecias.add(x);
		int tam = curva1.length + curva2.length;
		for (int k = 0; k < tam; k++) {
			distanciaMN = getDistancia3DEntrePontos(curva1[posCurva1],
					curva2[(posCurva2 >= curva2.length - 1) ? 0 : posCurva2 + 1]);
			distanciaNM = getDistancia3DEntrePontos(curva2[posCurva2],
					curva1[(posCurva1 >= curva1.length - 1) ? 0 : posCurva1 + 1]);
			if (distanciaMN <= distanciaNM) {
				int id_m = posCurva1 * 2;
				int id_n = (posCurva2 + 1) * 2 + 1;
				if (id_n >= tam) {
					id_n -= tam;
				}
				cor_temp[0] = id_m;
				cor_temp[1] = id_n;
				posCurva2++;
			}
			if (distanciaNM < distanciaMN) {
				int id_n = posCurva2 * 2 + 1;
				int id_m = (posCurva1 + 1) * 2;
				if (id_m >= tam) {
					id_m -= tam;
				}
				cor_temp[0] = id_n;
				cor_temp[1] = id_m;
				posCurva1++;
			}
				int[] t = new int[2];
				t[0] = cor_temp[0];
				t[1] = cor_temp[1];
				correspondecias.add(t);
				if (posCurva1 >= curva1.length) {
					posCurva1 = 0;
				}
				if (posCurva2 >= curva2.length) {
					posCurva2 = 0;
				}
		}
		for (int k = 0; k < correspondecias.size() - 1; k++) {
			Vector<Integer> triangulo = new Vector<Integer>();
			int[] corAtu = new int[2];
			int[] corPro = new int[2];
			corAtu = correspondecias.elementAt(k);
			if (k + 2 == correspondecias.size()) {
				corPro = correspondecias.elementAt(0);
				triangulo.add(corAtu[0]);
				triangulo.add(corAtu[1]);
				triangulo.add(corPro[0]);
			} else {
				corPro = correspondecias.elementAt(k + 1);
				triangulo.add(corAtu[0]);
				triangulo.add(corAtu[1]);
				triangulo.add(corPro[1]);
			}
			topologia += triangulo.firstElement() + " ";
			topologia += triangulo.elementAt(1) + " ";
			topologia += triangulo.lastElement() + " -1  ";
		}
		return topologia;
	}

	/*==============================================================
	  Método: geraGeometriaAnzolin
	  	 	
	  Entrada: 
	  curva1 é uma matriz com os pontos do primeiro plano e,
	  curva2 é uma matriz com os pontos do segundo plano.
	  Saida: string com a geometria, alternando os pontos das duas curvas
	  no formato "x z y ,".
	 ===============================================================*/
	
	public String geraGeometriaAnzolin(float[][] curva1, float[][] curva2, int numeroTotalPontos) {
		// Both curves need at least numeroTotalPontos points. Point k of curva1 becomes vertex 2k
		// and point k of curva2 becomes 2k+1, matching the triangular and quadrangular topologies.
		String ptsCurva = "";
		String geometria = "";
		ptsCurva = "";
			for (int k = 0; k < numeroTotalPontos; k++) {
				ptsCurva += curva1[k][0] + " " + curva1[k][2] + " " + curva1[k][1] + " , \r\n";
				ptsCurva += curva2[k][0] + " " + curva2[k][2] + " " + curva2[k][1] + " , \r\n";
			}
			geometria += ptsCurva;
		return geometria;
	}

	/*==============================================================
	  Método: getDeltaPlusMinimoMaximo
	  
	  Entrada: Matriz contendo os centroides de cada plano
	  e a quantidade de planos
	  Saída: A menor e a maior distância global
	 ===============================================================*/
	
	public DistanciasVO getDeltaPlusMinimoMaximo(double centroides[][][],
			int numeroPlanos,
			CorrespondenceInterfaceParameter correspondenceParameter) {
		// Each plane's centroids are compared only with the next plane's. The collection gets
		// numeroPlanos - 1 squared-distance matrices in plane order. With fewer than two planes
		// nothing is added and min and max keep the VO's initial values. Each plane used needs at
		// least one centroid.
		DistanciasVO distanciasVO = new DistanciasVO();
		for (int i = 0; i < numeroPlanos - 1; i++) {
			double[][] deltasPlus = matrizDeDistanciasPlus(centroides[i],
					centroides[i + 1], correspondenceParameter);
			distanciasVO.getDistanciasCollection().add(deltasPlus);
			double minimoAux = this.getDistanciaMinima(deltasPlus);
			double maximoAux = this.getDistanciaMaxima(deltasPlus);
			if(distanciasVO.getMinimo() == null){
				distanciasVO.setMinimo(minimoAux);
			}else if(distanciasVO.getMinimo() > minimoAux){
				distanciasVO.setMinimo(minimoAux);
			}
			
			if(distanciasVO.getMaximo() == null){
				distanciasVO.setMaximo(maximoAux);
			}else if(distanciasVO.getMaximo() < maximoAux){
				distanciasVO.setMaximo(maximoAux);
			}
		}
		return distanciasVO;
	}

	/*==============================================================
	  Método: getDistanciaMinimaMaximaEEntrePlanos
	  
	  Entrada: Matriz contendo os centroides de cada plano
	  e a quantidade de planos
	  Saída: A menor e a maior distância global entre os planos
	 ===============================================================*/
	
	public DistanciasVO getDistanciaMinimaMaximaEEntrePlanos(double centroides[][][], int numeroPlanos) {

		// Same as getDeltaPlusMinimoMaximo, but always with squared x, y distances.
		DistanciasVO distanciasVO = new DistanciasVO();
		for (int i = 0; i < numeroPlanos - 1; i++) {
			double[][] distancias = matrizDeDistancias(centroides[i], centroides[i + 1]);
			distanciasVO.getDistanciasCollection().add(distancias);
			double minimoAux = this.getDistanciaMinima(distancias);
			double maximoAux = this.getDistanciaMaxima(distancias);
			if(distanciasVO.getMinimo() == null){
				distanciasVO.setMinimo(minimoAux);
			}else if(distanciasVO.getMinimo() > minimoAux){
				distanciasVO.setMinimo(minimoAux);
			}
			
			if(distanciasVO.getMaximo() == null){
				distanciasVO.setMaximo(maximoAux);
			}else if(distanciasVO.getMaximo() < maximoAux){
				distanciasVO.setMaximo(maximoAux);
			}
		}
		return distanciasVO;
	}

	/*==============================================================
	  Método: geraTopologiaPorIndice(int tamanhoCurva1, int tamanhoCurva2)
	  
	  Entrada: 
	  tamanhoCurva1 é a quantidade de pontos da curva 1. 
	  tamanhoCurva2 é a quantidade de pontos da curva 2.
	  Saida: string com a topologia em triângulos, cada um terminado por -1.
     ===============================================================*/
	
	public String geraTopologiaPorIndice(int tamanhoCurva1, int tamanhoCurva2) {
		// Equal sizes give the same interleaved strip as geraTopologiaTriangular. Otherwise the
		// numbering follows geraGeometriaPorIndice: the shorter curve is 0..s-1 and the longer is
		// s..s+L-1. Each point i of the shorter curve fans L/s triangles over consecutive points
		// of the longer curve, plus one more while the remainder lasts. It then adds one triangle
		// back to i+1, or to 0 for the last point.
		String topologia = "";
		if (tamanhoCurva1 == tamanhoCurva2) {
			int tam = tamanhoCurva1 * 2;
			for (int i = 0; i < tam; i++) {
				topologia += i + " ";
				topologia += (i + 1) % tam;
				topologia += " ";
				topologia += (i + 2) % tam;
				topologia += " -1  ";
			}
			// Only the equal-size output ends with the line break.
			topologia += "\n\r";
			return topologia;
		}
		// When the sizes differ they are divided by each other, so neither may be zero. Example
		// s=2, L=4: two triangles per point and no remainder, giving 0 2 3, 0 3 4, 0 4 1, 1 4 5, 1
		// 5 2, 1 2 0.
		int numeroDeTriangulos = (tamanhoCurva1 < tamanhoCurva2) ? (tamanhoCurva2 / tamanhoCurva1) : (tamanhoCurva1 / tamanhoCurva2);
		int resto = (tamanhoCurva1 < tamanhoCurva2)	? (tamanhoCurva2 % tamanhoCurva1) : (tamanhoCurva1 % tamanhoCurva2);
		// Walks the longer curve's vertex indices, starting at its first index, s.
		int contadorDePontosDaLinhaMaior = (tamanhoCurva1 < tamanhoCurva2) ? tamanhoCurva1 : tamanhoCurva2;
		if (tamanhoCurva1 < tamanhoCurva2) {
			for (int i = 0; i < tamanhoCurva1; i++) {
				for (int j = 0; j < numeroDeTriangulos; j++) {
					// At the longer curve's last index, the triangle closes on its first index and
					// the counter restarts there.
					if (contadorDePontosDaLinhaMaior == tamanhoCurva1
							+ tamanhoCurva2 - 1) {
						topologia += i + " ";
						topologia += contadorDePontosDaLinhaMaior + " ";
						topologia += tamanhoCurva1 + " -1  ";
						contadorDePontosDaLinhaMaior = tamanhoCurva1;
					} else {
						topologia += i + " ";
						topologia += contadorDePontosDaLinhaMaior + " ";
						topologia += (contadorDePontosDaLinhaMaior + 1) + " -1  ";
						contadorDePontosDaLinhaMaior++;
					}
				}
				// Hands out the L mod s extra triangles one each to the first points of the
				// shorter curve.
				if (resto > 0) {
					topologia += i + " ";
					topologia += contadorDePontosDaLinhaMaior + " ";
					topologia += (contadorDePontosDaLinhaMaior + 1) + " -1  ";
					contadorDePontosDaLinhaMaior++;
					resto--;
				}
				if (i == tamanhoCurva1 - 1) {
					topologia += i + " ";
					topologia += contadorDePontosDaLinhaMaior + " ";
					topologia += 0 + " -1  ";
				} else {
					topologia += i + " ";
					topologia += contadorDePontosDaLinhaMaior + " ";
					topologia += (i + 1) + " -1  ";
				}
			}
			return topologia;
		}else{
			for (int i = 0; i < tamanhoCurva2; i++) {
				for (int j = 0; j < numeroDeTriangulos; j++) {
					if (contadorDePontosDaLinhaMaior == tamanhoCurva1 + tamanhoCurva2 - 1) {
							topologia += i + " ";
							topologia += contadorDePontosDaLinhaMaior + " ";
							topologia += tamanhoCurva2 + " -1  ";
							contadorDePontosDaLinhaMaior = tamanhoCurva2;
						} else {
							topologia += i + " ";
							topologia += contadorDePontosDaLinhaMaior + " ";
							topologia += (contadorDePontosDaLinhaMaior + 1) + " -1  ";
							contadorDePontosDaLinhaMaior++;
						}
					}
					if (resto > 0) {
						topologia += i + " ";
						topologia += contadorDePontosDaLinhaMaior + " ";
						topologia += (contadorDePontosDaLinhaMaior + 1) + " -1  ";
						contadorDePontosDaLinhaMaior++;
						resto--;
					}
					if (i == tamanhoCurva2 - 1) {
						topologia += i + " ";
						topologia += contadorDePontosDaLinhaMaior + " ";
						topologia += 0 + " -1  ";
					} else {
						topologia += i + " ";
						topologia += contadorDePontosDaLinhaMaior + " ";
						topologia += (i + 1) + " -1  ";
					}
				}
			return topologia;
			}
		}

	/*==============================================================
	  Método: geraGeometriaPorIndice
	  	 	
	  Entrada: 
	  curva1 é uma matriz com os pontos do primeiro plano e,
	  curva2 é uma matriz com os pontos do segundo plano.
	  Saida: string com a geometria no formato "x z y ,".
	  ===============================================================*/
	
	public String geraGeometriaPorIndice(float[][] curva1, float[][] curva2) {
		// Vertex order must match geraTopologiaPorIndice: interleaved when the sizes are equal,
		// otherwise the shorter curve first. Each point is written as x z y, followed by " , " and
		// CRLF.
		String ptsCurva = "";
		String geometria = "";
		ptsCurva = "";
		if (curva1.length == curva2.length) {
			for (int k = 0; k < curva1.length; k++) {
				ptsCurva += curva1[k][0] + " " + curva1[k][2] + " " + curva1[k][1] + " , \r\n";
				ptsCurva += curva2[k][0] + " " + curva2[k][2] + " " + curva2[k][1] + " , \r\n";
			}
			geometria += ptsCurva;
			return geometria;
		}
		if (curva1.length < curva2.length) {
			for (int i = 0; i < curva1.length; i++) {
				geometria += curva1[i][0] + " " + curva1[i][2] + " "
						+ curva1[i][1] + " , \r\n";
			}
			for (int i = 0; i < curva2.length; i++) {
				geometria += curva2[i][0] + " " + curva2[i][2] + " "
						+ curva2[i][1] + " , \r\n";
			}
			return geometria;
		} else {
			for (int i = 0; i < curva2.length; i++) {
				geometria += curva2[i][0] + " " + curva2[i][2] + " "
						+ curva2[i][1] + " , \r\n";
			}
			for (int i = 0; i < curva1.length; i++) {
				geometria += curva1[i][0] + " " + curva1[i][2] + " "
						+ curva1[i][1] + " , \r\n";
			}
			return geometria;
		}
	}

	/*==============================================================
	  Método: geraDistanciaProporcional
	  	
	  Entrada: 
	  curva é uma matriz com os pontos.
	  Saida: Desenvolve e armazena a distância acumulada proporcional
	  de maneira crescente, iniciando em 0 e finalizando em 1.
	 ===============================================================*/
	
	public Vector<Double> geraDistanciaProporcional(float[][] curva) {
		// Returns n + 1 values for a closed curve of n points. The first is 0, then comes the
		// cumulative length after each edge, closing edge included, divided by the total, so the
		// last value is 1. Example unit square: 0, 0.25, 0.5, 0.75, 1. An empty curve gives only
		// 0. If all points coincide, zero is divided by zero and every value after the first is
		// NaN.
		Vector<Double> T = new Vector<Double>();
		double valor;
		double distanciaAtual = 0;
		double distanciaTotal = 0;
		for (int k = 1; k <= curva.length; k++) {
			distanciaTotal += getDistancia2DEntrePontos(curva[k - 1], curva[(k >= curva.length) ? 0 : k]);
		}
		distanciaAtual = 0;
		valor = distanciaAtual;
		T.add(valor);
		for (int k = 1; k <= curva.length; k++) {
			distanciaAtual += getDistancia2DEntrePontos(curva[k - 1],
					curva[(k >= curva.length) ? 0 : k]);
			valor = distanciaAtual / distanciaTotal;
			T.add(valor);
		}
		return T;
	}

	/*==============================================================
	  Método: distribuicaoProporcionalLocal 	
	  
	  Entrada: 
	  curva1 é uma matriz com os pontos para a distribuição e,
	  curva2 é uma matriz com os pontos para manter a proporção.
	  Saida: matriz de pontos com a distribuição a partir da proporção da
	  curva2.
	 ===============================================================*/
	
	public float[][] distribuicaoProporcionalLocal(float[][] curva1, float[][] curva2) {
		// The result has curva1.length rows. curva2's points are kept, and the added points take
		// their spacing from curva1's normalized lengths.
		float[][] novaCurva = new float[curva1.length][3];
		//Guarda a distância crescente para cada curva de maneira proporcional
		Vector<Double> T = new Vector<Double>();
		Vector<Double> S = new Vector<Double>();

		T = geraDistanciaProporcional(curva1);
		S = geraDistanciaProporcional(curva2);

		Vector<Integer> cor = new Vector<Integer>();
		int pontosNecessarios = curva1.length - curva2.length;
		for (int i = 0; i < S.size(); i++) {
			// Values lie in [0, 1], so a starting gap of 1.0 accepts any match except 0 against 1.
			double d = 1.0;
			int id = 0;
			// Encontra as menores distâncias entre elementos do vetor
			for (int j = 0; j < T.size(); j++) {
				// Each T index is used at most once, so matches are one to one.
				if (!cor.contains(j)) {
					double dTemp = Math.abs(S.elementAt(i).doubleValue()
							- T.elementAt(j).doubleValue());
					if (dTemp < d) {
						d = dTemp;
						id = j;
					}
				}
			}
			// A match is kept only when its index is not below i.
			if (id >= i) {
				// Guarda a menor distância no vetor de correspondencia.
				cor.add(id);
			}
		}
		// Adiciona os pontos para a distribuição
		Vector<float[]> curvaTemp = new Vector<float[]>();
		for (int i = 0; i < curva2.length; i++) {
			curvaTemp.add(curva2[i]);
		}
		
		for (int i = 1; i < cor.size(); i++) {
			int pontosNec = cor.elementAt(i) - cor.elementAt(i - 1);
			// Não faz nada quando o número de pontos é 1
			if (pontosNec >= 2) {
				// pontosNecessarios limits the total insertions to curva1.length - curva2.length.
				for (int j = cor.elementAt(i - 1) + 1; j < cor.elementAt(i) && pontosNecessarios != 0; j++, pontosNecessarios--) {
					float[] novoPonto = new float[3];
					int ini = i - 1;
					int fim = (i >= cor.size() - 1) ? 0 : i;
					double total = S.elementAt(fim).doubleValue() - S.elementAt(ini).doubleValue();
					double parcial = T.elementAt(j).doubleValue() - T.elementAt(cor.elementAt(ini).intValue()).doubleValue();
					if (i >= cor.size() - 1) {
						total = 1.0 - S.elementAt(ini).doubleValue();
					}
					// On the last gap, total runs up to 1 and fim is 0. The new point is a linear
					// mix of curva2[ini] and curva2[fim] by r, with z taken from curva2's first
					// point.
					double r = Math.abs(parcial / total);
					novoPonto[0] = ((float) (1.0 - r) * curva2[ini][0])
							+ ((float) r * curva2[fim][0]);
					novoPonto[1] = ((float) (1.0 - r) * curva2[ini][1])
							+ ((float) r * curva2[fim][1]);
					novoPonto[2] = curva2[0][2];
					curvaTemp.insertElementAt(novoPonto, j);
				}
			}
		}
		for (int i = 0; i < curvaTemp.size(); i++) {
			novaCurva[i] = curvaTemp.elementAt(i);
		}
		return novaCurva;
	}

	/*==============================================================
	  Método: distribuicaoCega 	
	  
	  Entrada: 
	  curva é uma matriz com os pontos para a distribuição e,
	  quantidadeTotalPontos é a quantidade de pontos que a curva deve ter.
	  Saida: matriz de pontos com pontos distribuídos igualmente em cada aresta
	  e os restantes inseridos no meio das maiores arestas.
	 ===============================================================*/
	
	public float[][] distribuicaoCega(float[][] curva, int quantidadeTotalPontos) {
		// First gives every edge, closing edge included, its start point plus k - 1 evenly spaced
		// points, where k = quantidadeTotalPontos / n. The remaining quantidadeTotalPontos mod n
		// points are then inserted at the longest edges. Example: 4 points with 10 wanted gives k
		// = 2, so each edge gets one inner point for 8 in all, and 2 more follow. curva must not
		// be empty, and quantidadeTotalPontos must be at least curva.length.
		double distancia;
		int l;
		int vizinhoAnt = 0;
		float[][] curvaAux = new float[quantidadeTotalPontos][3];
		float[][] novaCurva = new float[quantidadeTotalPontos][3];
		
		int numeroDePontosEmCadaFace = quantidadeTotalPontos / curva.length;
		int contador = 0;
		for(int aresta = 0; aresta < curva.length; aresta++){
			novaCurva[contador] = curva[aresta]; contador++;
			for(int pontos = 0; pontos < numeroDePontosEmCadaFace-1; pontos++){
				if(aresta == curva.length - 1){
					novaCurva[contador] = getXPontos(curva[aresta], curva[0], numeroDePontosEmCadaFace, pontos+1);
				}else{ 
					novaCurva[contador] = getXPontos(curva[aresta], curva[aresta + 1], numeroDePontosEmCadaFace, pontos+1);
				}contador++;
			}
		}

		// Skipped when the total is an exact multiple of the point count.
		if(quantidadeTotalPontos%curva.length > 0 ){
			for(int pt = 0; pt < quantidadeTotalPontos%curva.length; pt++){
				distancia = 0.0;
				for (l = 0; l < novaCurva.length - quantidadeTotalPontos%curva.length + pt - 1; l++) {
		   	   	   if (getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]) > distancia)
		   	   		{distancia = getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]);
		   	   				vizinhoAnt = l;}}
		        if(getDistancia2DEntrePontos(novaCurva[l], novaCurva[0]) > distancia)
		        {vizinhoAnt = l;
		        }	
				for (int j = 0; j < quantidadeTotalPontos; j++) {
					curvaAux[j] = novaCurva[j];
				}
		   	   	for(int j = 0; j <= vizinhoAnt; j++){
		   	   			novaCurva[j] = curvaAux[j];
			   		   	}
		   	   	if(vizinhoAnt == novaCurva.length - quantidadeTotalPontos%curva.length + pt - 1){
			   		novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[0]);
	   		   	}else{
	   		   	novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[vizinhoAnt + 1]);
	   		   	}
		   	   	for(int j = vizinhoAnt + 2; j < novaCurva.length - quantidadeTotalPontos%curva.length + pt + 1 ; j++){
		   	   			novaCurva[j] = curvaAux[j-1];
			   	}
			}
		}
		return novaCurva;
	}

	// Ponto na posição y de x divisões entre ponto1 e ponto2, a partir de ponto1.
	public float[] getXPontos(float[] ponto1, float[] ponto2, int x, int y) {
		// Each axis steps from ponto1 toward ponto2. Example (0,0) and (6,3) with x=3, y=1 give
		// (2,1), and (6,3) and (0,0) give (4,2). z comes from ponto1. An x of zero divides by zero
		// in float and gives an infinite or NaN coordinate.
		float[] ponto = new float[3];
		ponto[0] = ponto1[0]+((y*(ponto2[0]-ponto1[0]))/x);
		ponto[1] = ponto1[1]+((y*(ponto2[1]-ponto1[1]))/x);
		ponto[2] = ponto1[2];
		return ponto;
	}

	/*==============================================================
	  Método: distribuicaoEnxuta	
	  
	  Entrada: 
	  curva é uma matriz com os pontos para a distribuição e,
	  quantidadeTotalPontos é a quantidade de pontos que a curva deve ter.
	  Saida: matriz de pontos com a distribuição até que a quantidade
	  total de pontos seja a desejada.
	 ===============================================================*/
	
	public float[][] distribuicaoEnxuta(float[][] curva, int quantidadeTotalPontos) {
		// Same longest-edge midpoint insertion as adicionaMNPontos. quantidadeTotalPontos must not
		// be less than curva.length, since every input point is copied into an array of that size.
		double distancia;
		int l;
		int vizinhoAnt = 0;
		float[][] curvaAux = new float[quantidadeTotalPontos][3];
		float[][] novaCurva = new float[quantidadeTotalPontos][3];
		
		for (int cont = 0; cont < curva.length; cont++) {
			novaCurva[cont] = curva[cont];
		}
		
		for(int pt = 0; pt < quantidadeTotalPontos - curva.length; pt++){
			distancia = 0.0;
			for (l = 0; l < curva.length + pt - 1; l++) {
   	   	   		if (getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]) > distancia){
   	   				distancia = getDistancia2DEntrePontos(novaCurva[l], novaCurva[l + 1]);
   	   				vizinhoAnt = l;
   	   	   		}
			}
	        if(getDistancia2DEntrePontos(novaCurva[l], novaCurva[0]) > distancia){
	        	vizinhoAnt = l;	
	        }	
		
			for (int j = 0; j < quantidadeTotalPontos; j++) {
				curvaAux[j] = novaCurva[j];
			}
	   	   	for(int j = 0; j <= vizinhoAnt; j++){
   	   			novaCurva[j] = curvaAux[j];
   		   	}
	   	   	if(vizinhoAnt == curva.length + pt - 1){
		   		novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[0]);
   		   	}else{
   		   	novaCurva[vizinhoAnt + 1] = getPontoMedio(curvaAux[vizinhoAnt],	curvaAux[vizinhoAnt + 1]);
   		   	}
	   	   	for(int j = vizinhoAnt + 2; j < curva.length + pt + 1; j++){
	   	   			novaCurva[j] = curvaAux[j-1];
		   	}
		}
		return novaCurva;
	}

	/*==============================================================
	  Método: distribuicaoProporcionalAdaptada 	
	  
	  Entrada: 
	  curva1 é uma matriz com os pontos da polilinha 1. 
	  curva2 é uma matriz com os pontos da polilinha 2.
	  Saida: Vetor com a curva 1 e 2 adaptadas. O primeiro elemento do vector é a adaptação da curva 1.
	 ===============================================================*/
	
	public Vector<float[][]> distribuicaoProporcionalAdaptada(float[][] curva1, float[][] curva2) {
		// Makes the two curves share parameter positions. Wherever their normalized cumulative
		// lengths differ at index k, a point is inserted between points k-1 and k of the curve
		// with the larger value. That curve's values are then recomputed. The input arrays are not
		// changed, but the outputs share their point arrays.
		Vector<float[]> vCurva1 = new Vector<float[]>();
		Vector<float[]> vCurva2 = new Vector<float[]>();
		Vector<float[][]> vetor = new Vector<float[][]>();

		Vector<Double> T = new Vector<Double>();
		Vector<Double> S = new Vector<Double>();
		
		for (int k = 0; k < curva1.length; k++) {
			vCurva1.add(curva1[k]);
		}
		for (int k = 0; k < curva2.length; k++) {
			vCurva2.add(curva2[k]);
		}
		
		T = getCurvaLinearizada(curva1);
		S = getCurvaLinearizada(curva2);

		// The loop runs over the positions that both curves have now. Each insertion lengthens
		// one of them, and it ends when both reach 1 at the same index.
		for (int k = 1; k < T.size() && k < S.size(); k++) {
			double t_temp = T.elementAt(k).doubleValue();
			double s_temp = S.elementAt(k).doubleValue();
			// Equal values mean both curves already have a vertex at that position. Nothing is
			// inserted.
			if (t_temp != s_temp) {
				if ((T.get(k)) > (S.get(k))) {
					float[] ponto = new float[3];
					double total = (T.get(k)) - (T.get(k - 1));
					double parcial = (S.get(k)) - (S.get(k - 1));
					// r is the other curve's step divided by this curve's step at k. Example: T
					// going 0.2 to 0.5 and S going 0.2 to 0.4 gives r = 0.2 / 0.3, about 0.67
					// along the edge.
					double r = parcial / total;
					float[] pontoIni = new float[3];
					float[] pontoFim = new float[3];
					pontoIni = vCurva1.elementAt(k - 1);
					// k equal to the size means the closing edge, whose end is point 0.
					pontoFim = vCurva1.elementAt((k >= vCurva1.size()) ? 0 : k);
					ponto[0] = (float) (1.0 - r) * pontoIni[0] + (float) r * pontoFim[0];
					ponto[1] = (float) (1.0 - r) * pontoIni[1] + (float) r * pontoFim[1];
					ponto[2] = pontoIni[2];
					vCurva1.add(k, ponto);
					// Atualiza o vetor de distância proporcional de acordo com a nova curva
					float[][] curvaTemp = new float[vCurva1.size()][3];
					for (int j = 0; j < vCurva1.size(); j++) {
						curvaTemp[j] = vCurva1.get(j);
					}
					// Recomputed after each insertion so the comparison at the next k sees the new
					// vertex.
					T = getCurvaLinearizada(curvaTemp);
				} else {
					float[] ponto = new float[3];
					double total = (S.get(k)) - (S.get(k - 1));
					double parcial = (T.get(k)) - (T.get(k - 1));
					double r = parcial / total;
					float[] pontoIni = new float[3];
					float[] pontoFim = new float[3];
					pontoIni = vCurva2.elementAt(k - 1);
					pontoFim = vCurva2.elementAt((k >= vCurva2.size()) ? 0 : k);
					ponto[0] = (float) (1.0 - r) * pontoIni[0]
							+ (float) r * pontoFim[0];
					ponto[1] = (float) (1.0 - r) * pontoIni[1]
							+ (float) r * pontoFim[1];
					ponto[2] = pontoIni[2];
					// Adiciona o ponto na nova posição
					vCurva2.add(k, ponto);
					// Atualiza o vetor de distância proporcional de acordo com a nova curva
					float[][] curvaTemp = new float[vCurva2.size()][3];
					for (int j = 0; j < vCurva2.size(); j++) {
						curvaTemp[j] = vCurva2.get(j);
					}
					S = getCurvaLinearizada(curvaTemp);
				}
			}
		}
		float[][] novaCurva1 = new float[vCurva1.size()][3];
		for (int k = 0; k < vCurva1.size(); k++) {
			novaCurva1[k] = vCurva1.get(k);
		}
		
		float[][] novaCurva2 = new float[vCurva2.size()][3];
		for (int k = 0; k < vCurva2.size(); k++) {
			novaCurva2[k] = vCurva2.get(k);
		}
		
		// Element 0 is the adapted curva1 and element 1 the adapted curva2.
		vetor.add(novaCurva1);
		vetor.add(novaCurva2);
		return vetor;
	}

	/*==============================================================
	  Método: getCurvaLinearizada 	
	  
	  Entrada: 
	  curva é uma matriz com os pontos da polilinha. 
	  Saida: Vetor com a distância acumulada proporcional dos pontos, de 0 a 1.
	 ===============================================================*/
	
	public Vector<Double> getCurvaLinearizada(float[][] curva) {
		// Same values as geraDistanciaProporcional: n + 1 entries from 0 to 1 over the closed
		// curve.
		Vector<Double> vetor = new Vector<Double>();
		double distanciaTotal = 0;
		double distanciaAtual = 0;
		double valor = 0;
		for (int k = 1; k <= curva.length; k++) {
			distanciaTotal += getDistancia2DEntrePontos(curva[k - 1], curva[(k >= curva.length) ? 0 : k]);
		}
		vetor.add(valor);
		for (int k = 1; k <= curva.length; k++) {
			distanciaAtual += getDistancia2DEntrePontos(curva[k - 1],
					curva[(k >= curva.length) ? 0 : k]);
			valor = distanciaAtual / distanciaTotal;
			vetor.add(valor);
		}
		return vetor;
	}

	/**
	 * Works from the longer curve, or the first curve on a tie, and returns as many rows as that
	 * curve has.
	 */
	public float[][] distribuicaoProximal(float[][] primeiraCurva,
			float[][] segundaCurva, int quantidadeTotalPontos) {
		int totalPontosCurvaMaior = 0;
		int totalPontosCurvaMenor = 0;
		if (primeiraCurva.length >= segundaCurva.length) {
			totalPontosCurvaMaior = primeiraCurva.length;
			totalPontosCurvaMenor = segundaCurva.length;
		} else {
			totalPontosCurvaMaior = segundaCurva.length;
			totalPontosCurvaMenor = primeiraCurva.length;
		}
		// Instanciação de dados auxiliares para o cáculo.
		float[][] curvaAuxMaior = new float[1][3];
		float[][] curvaAuxMenor = new float[1][3];
		float[][] pontosLigadosCurvaMaior = new float[totalPontosCurvaMaior][3];
		// Rows start as zeros and are overwritten only where the projection test below gives zero.
		float[][] novaCurva = new float[totalPontosCurvaMaior][3];
		float[][] pontosLigadosCurvaMenor = new float[totalPontosCurvaMenor][3];
		int pontoLigado[] = new int[totalPontosCurvaMaior];
		int indice = 0;
		double menorDistancia;
		double distanciaAux = 0;

		// Confere se a inversão da curva é necessária.
		if (primeiraCurva.length >= segundaCurva.length) {
			float[][] maiorCurva = new float[primeiraCurva.length][3];
			float[][] menorCurva = new float[segundaCurva.length][3];

			for (int a = 0; a < totalPontosCurvaMaior; a++) {
				maiorCurva[a] = primeiraCurva[a];
			}
			for (int a = 0; a < totalPontosCurvaMenor; a++) {
				menorCurva[a] = segundaCurva[a];
			}
			for (int cont = 0; cont < totalPontosCurvaMenor; cont++) {
				menorDistancia = getDistancia2DEntrePontos(maiorCurva[cont],
						menorCurva[cont]);
				for (int cont2 = 0; cont2 < totalPontosCurvaMaior; cont2++) {
					// Calcula a distância de um ponto para todos os outros da outra curva.
					distanciaAux = getDistancia2DEntrePontos(maiorCurva[cont2],
							menorCurva[cont]);
					if (distanciaAux < 0) {
						distanciaAux *= -1;
					}
					// Caso o valor seja menor ou igual a menor distância, armazena os pontos e a
					// menor distância
					if ((menorDistancia >= distanciaAux)) {
						menorDistancia = distanciaAux;
						curvaAuxMaior[0] = maiorCurva[cont2];
						curvaAuxMenor[0] = menorCurva[cont];
						indice = cont2;
					}
				}
				// Armazena os pontos mais próximos aos pontos da curva maior.
				pontosLigadosCurvaMaior[cont] = curvaAuxMaior[0];
				pontosLigadosCurvaMenor[cont] = curvaAuxMenor[0];
				pontoLigado[cont] = indice;

			}

			for (int cont = 0; cont < totalPontosCurvaMaior; cont++) {
				// Confere se o ponto é um ponto que não está ligado se não está
				// ligado ele calcula o perpendicular e poe na sua nova posição.
				if (pontosLigadosCurvaMaior[cont][0] == 0
						&& pontosLigadosCurvaMaior[cont][1] == 0
						&& pontosLigadosCurvaMaior[cont][2] == 0) {
					// Calcula o perpendicular para o ponto p=curvaMaior[cont], com vertices
					// auxiliares a e b.
					if (cont != pontoLigado[cont]) {
						float[][] a = new float[totalPontosCurvaMaior][3];
						float[][] b = new float[totalPontosCurvaMaior][3];
						float[][] p = new float[totalPontosCurvaMaior][3];

						if (cont == 0) {
							a[0][0] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[1][0];
							b[1][1] = pontosLigadosCurvaMenor[1][1];
							b[1][2] = pontosLigadosCurvaMenor[1][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];
						} else if (cont >= totalPontosCurvaMenor - 1) {
							a[0][0] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[0][0];
							b[1][1] = pontosLigadosCurvaMenor[0][1];
							b[1][2] = pontosLigadosCurvaMenor[0][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];
						} else {
							a[0][0] = pontosLigadosCurvaMenor[cont - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[cont - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[cont - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[cont + 1][0];
							b[1][1] = pontosLigadosCurvaMenor[cont + 1][1];
							b[1][2] = pontosLigadosCurvaMenor[cont + 1][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];

						}
						float[][] tx = new float[totalPontosCurvaMaior][3];
						if ((b[1][0] - a[0][0]) == 0) {
							tx[cont][0] = 0;
						} else {
							tx[cont][0] = (p[cont][0] - a[0][0])
									/ (b[1][0] - a[0][0]);
						}
						float[][] ty = new float[totalPontosCurvaMaior][3];
						if ((b[1][1] - a[0][1]) == 0) {
							ty[cont][1] = 0;
						} else {
							ty[cont][1] = (p[cont][1] - a[0][1])
									/ (b[1][1] - a[0][1]);
						}
						float[][] tz = new float[totalPontosCurvaMaior][3];
						if ((b[1][2] - a[0][2]) == 0) {
							tz[cont][2] = 0;
						} else {
							tz[cont][2] = (p[cont][2] - a[0][2])
									/ (b[1][2] - a[0][2]);
						}

						float PLinhatx = 0, PLinhaty = 0, PLinhatz = 0;
						PLinhatx = a[0][0] + tx[cont][0] * (b[1][0] - a[0][0]);
						PLinhaty = a[0][1] + ty[cont][1] * (b[1][1] - a[0][1]);
						PLinhatz = a[0][2] + tz[cont][2] * (b[1][2] - a[0][2]);
						// Resolve a equação da reta.
						double angulo;
						angulo = (b[1][0] * a[0][0] + b[1][1] * a[0][1]
								+ b[1][2] * a[0][2])
								/ (Math.sqrt((b[1][0] - a[0][0])
										* (b[1][0] - a[0][0])
										+ (b[1][1] - a[0][1])
										* (b[1][1] - a[0][1])
										+ (b[1][2] - a[0][2])
										* (b[1][2] - a[0][2])) * Math
										.sqrt((PLinhatx - p[cont][0])
												* (PLinhatx - p[cont][0])
												+ (PLinhaty - p[cont][1])
												* (PLinhaty - p[cont][1])
												+ (PLinhatz - p[cont][2])
												* (PLinhatz - p[cont][2])));
						// Se o resultado da equação da reta é zero, significa
						// que o novo ponto é perpendicular.
						if (angulo == 0) {
							novaCurva[cont][0] = PLinhatx;
							novaCurva[cont][1] = PLinhaty;
							novaCurva[cont][2] = PLinhatz;
							System.out.println(novaCurva[cont][0]
									+ novaCurva[cont][1] + novaCurva[cont][2]);
						}
					}
				}
			}
			return novaCurva;
		} else {
			float[][] maiorCurva = new float[segundaCurva.length][3];
			float[][] menorCurva = new float[primeiraCurva.length][3];
			for (int a = 0; a < totalPontosCurvaMaior; a++) {
				maiorCurva[a] = segundaCurva[a];
			}
			for (int a = 0; a < totalPontosCurvaMenor; a++) {
				menorCurva[a] = primeiraCurva[a];
			}
			for (int cont = 0; cont < totalPontosCurvaMenor; cont++) {
				menorDistancia = getDistancia2DEntrePontos(maiorCurva[cont],
						menorCurva[cont]);
				for (int cont2 = 0; cont2 < totalPontosCurvaMaior; cont2++) {
					// Calcula a distância de um ponto para todos os outros da outra curva.
					distanciaAux = getDistancia2DEntrePontos(maiorCurva[cont2],
							menorCurva[cont]);
					if (distanciaAux < 0) {
						distanciaAux *= -1;
					}
					// Caso o valor seja menor ou igual a menor distância, armazena os pontos e a
					// menor distância
					if ((menorDistancia >= distanciaAux)) {
						menorDistancia = distanciaAux;
						curvaAuxMaior[0] = maiorCurva[cont2];
						curvaAuxMenor[0] = menorCurva[cont];
						indice = cont2;
					}
				}
				if (cont > 0 && curvaAuxMaior[0] == pontosLigadosCurvaMaior[cont - 1]) {
					pontosLigadosCurvaMenor[cont - 1][0] = 0;
					pontosLigadosCurvaMenor[cont - 1][1] = 0;
					pontosLigadosCurvaMenor[cont - 1][2] = 0;
				}
				// Armazena os pontos mais próximos aos pontos da curva maior.
				pontosLigadosCurvaMaior[cont] = curvaAuxMaior[0];
				pontosLigadosCurvaMenor[cont] = curvaAuxMenor[0];
				pontoLigado[cont] = indice;
			}

			for (int cont = 0; cont < totalPontosCurvaMaior; cont++) {
				// Confere se o ponto é um ponto que não está ligado se não está
				// ligado ele calcula o perpendicular e poe na sua nova posição.
				if (pontosLigadosCurvaMaior[pontoLigado[cont]][0] == 0
						&& pontosLigadosCurvaMaior[pontoLigado[cont]][1] == 0
						&& pontosLigadosCurvaMaior[pontoLigado[cont]][2] == 0) {
					// Calcula o perpendicular para o ponto p=curvaMaior[cont], com vertices
					// auxiliares a e b.
					if (cont != pontoLigado[cont]) {
						float[][] a = new float[totalPontosCurvaMaior][3];
						float[][] b = new float[totalPontosCurvaMaior][3];
						float[][] p = new float[totalPontosCurvaMaior][3];

						if (cont == 0) {
							a[0][0] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[1][0];
							b[1][1] = pontosLigadosCurvaMenor[1][1];
							b[1][2] = pontosLigadosCurvaMenor[1][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];
						} else if (cont >= totalPontosCurvaMenor - 1) {
							a[0][0] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[totalPontosCurvaMenor - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[0][0];
							b[1][1] = pontosLigadosCurvaMenor[0][1];
							b[1][2] = pontosLigadosCurvaMenor[0][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];
						} else {
							a[0][0] = pontosLigadosCurvaMenor[cont - 1][0];
							a[0][1] = pontosLigadosCurvaMenor[cont - 1][1];
							a[0][2] = pontosLigadosCurvaMenor[cont - 1][2];

							b[1][0] = pontosLigadosCurvaMenor[cont + 1][0];
							b[1][1] = pontosLigadosCurvaMenor[cont + 1][1];
							b[1][2] = pontosLigadosCurvaMenor[cont + 1][2];

							p[cont][0] = maiorCurva[cont][0];
							p[cont][1] = maiorCurva[cont][1];
							p[cont][2] = maiorCurva[cont][2];

						}
						float[][] tx = new float[totalPontosCurvaMaior][3];
						if ((b[1][0] - a[0][0]) == 0) {
							tx[cont][0] = 0;
						} else {
							tx[cont][0] = (p[cont][0] - a[0][0])
									/ (b[1][0] - a[0][0]);
						}
						float[][] ty = new float[totalPontosCurvaMaior][3];
						if ((b[1][1] - a[0][1]) == 0) {
							ty[cont][1] = 0;
						} else {
							ty[cont][1] = (p[cont][1] - a[0][1])
									/ (b[1][1] - a[0][1]);
						}
						float[][] tz = new float[totalPontosCurvaMaior][3];
						if ((b[1][2] - a[0][2]) == 0) {
							tz[cont][2] = 0;
						} else {
							tz[cont][2] = (p[cont][2] - a[0][2])
									/ (b[1][2] - a[0][2]);
						}

						float PLinhatx = 0, PLinhaty = 0, PLinhatz = 0;
						PLinhatx = a[0][0] + tx[cont][0] * (b[1][0] - a[0][0]);
						PLinhaty = a[0][1] + ty[cont][1] * (b[1][1] - a[0][1]);
						PLinhatz = a[0][2] + tz[cont][2] * (b[1][2] - a[0][2]);
						// Resolve a equação da reta.
						double angulo;
						angulo = (b[1][0] * a[0][0] + b[1][1] * a[0][1]
								+ b[1][2] * a[0][2])
								/ (Math.sqrt((b[1][0] - a[0][0])
										* (b[1][0] - a[0][0])
										+ (b[1][1] - a[0][1])
										* (b[1][1] - a[0][1])
										+ (b[1][2] - a[0][2])
										* (b[1][2] - a[0][2])) * Math
										.sqrt((PLinhatx - p[cont][0])
												* (PLinhatx - p[cont][0])
												+ (PLinhaty - p[cont][1])
												* (PLinhaty - p[cont][1])
												+ (PLinhatz - p[cont][2])
												* (PLinhatz - p[cont][2])));
						// Se o resultado da equação da reta é zero, significa
						// que o novo ponto é perpendicular.
						if (angulo == 0) {
							novaCurva[cont][0] = PLinhatx;
							novaCurva[cont][1] = PLinhaty;
							novaCurva[cont][2] = PLinhatz;
							System.out.println(novaCurva[cont][0]
									+ novaCurva[cont][1] + novaCurva[cont][2]);
						}
					}
				}
			}
			return novaCurva;
		}
	}

}
