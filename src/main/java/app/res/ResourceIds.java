/*
 * Holds public static final int arrays, each filled once from a literal in the static initializer,
 * and public static final int fields given literal values where they are declared. The int fields
 * are compile-time constants: javac copies their values into every class that reads them, and such
 * a read does not start initialization of this class. The arrays exist only after the static
 * initializer has run, which happens on the first active use of the class, such as reading any
 * array field. No method or other shared state connects the members, and no array is built from
 * another field.
 */
package app.res;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public final class ResourceIds {
	/**
	 * Declared without a value, like every array field here. Java requires each blank static final
	 * to be assigned exactly once in the static initializer, so dropping or repeating its
	 * assignment there is a compile error. Once built it holds 19 entries, at positions 0 to 18.
	 */
	public static final int[] A;
	/**
	 * A literal value makes this a constant variable, as with every int field here. Its 32 is
	 * copied into callers at compile time, so a changed value takes effect only in callers that
	 * are recompiled.
	 */
	public static final int A0 = 32;
	public static final int A1 = 10;
	public static final int A2 = 1;
	public static final int[] A3;
	public static final int A4 = 26;
	/**
	 * Values repeat across names: B, U, K0, X1 and many others are all 0. Code cannot tell them
	 * apart by value, and two such names used as case labels in one switch fail to compile as
	 * duplicates.
	 */
	public static final int B = 0;
	public static final int B0 = 33;
	public static final int B1 = 11;
	public static final int B2 = 2;
	public static final int B3 = 0;
	public static final int B4 = 27;
	public static final int C = 1;
	public static final int C0 = 34;
	public static final int C1 = 12;
	public static final int[] C2;
	public static final int C3 = 1;
	public static final int C4 = 28;
	public static final int D = 2;
	public static final int D0 = 35;
	public static final int D1 = 13;
	public static final int D2 = 0;
	public static final int D3 = 2;
	public static final int D4 = 29;
	public static final int E = 3;
	public static final int E0 = 36;
	public static final int E1 = 14;
	public static final int E2 = 1;
	public static final int E3 = 3;
	public static final int E4 = 30;
	public static final int F = 4;
	public static final int F0 = 37;
	public static final int F1 = 15;
	public static final int F2 = 2;
	public static final int F3 = 4;
	public static final int F4 = 31;
	public static final int G = 5;
	public static final int G0 = 39;
	public static final int G1 = 16;
	public static final int G2 = 3;
	public static final int G3 = 5;
	public static final int G4 = 32;
	public static final int H = 6;
	public static final int H0 = 40;
	public static final int H1 = 19;
	public static final int H2 = 4;
	public static final int H3 = 6;
	public static final int H4 = 33;
	public static final int I = 7;
	public static final int I0 = 41;
	public static final int I1 = 20;
	public static final int I2 = 5;
	public static final int I3 = 7;
	public static final int I4 = 34;
	public static final int J = 8;
	public static final int J2 = 6;
	/**
	 * Holds 16 entries after initialization, so valid positions run from 0 to 15, and reading
	 * position 16 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] J3;
	public static final int J4 = 35;
	public static final int[] J0;
	public static final int[] J1;
	public static final int K = 9;
	public static final int K0 = 0;
	public static final int K1 = 0;
	public static final int K2 = 7;
	public static final int K3 = 0;
	public static final int K4 = 36;
	public static final int L = 10;
	public static final int L0 = 1;
	public static final int L1 = 1;
	public static final int L2 = 8;
	public static final int L3 = 1;
	public static final int L4 = 37;
	public static final int M = 11;
	public static final int M0 = 2;
	public static final int M1 = 2;
	public static final int M2 = 9;
	public static final int M3 = 2;
	public static final int M4 = 38;
	public static final int N = 12;
	public static final int N0 = 3;
	public static final int[] N1;
	public static final int N2 = 10;
	public static final int N3 = 3;
	public static final int N4 = 39;
	public static final int O = 13;
	public static final int O0 = 4;
	public static final int O1 = 1;
	public static final int O2 = 11;
	public static final int O3 = 4;
	public static final int O4 = 40;
	public static final int P = 14;
	public static final int P0 = 5;
	public static final int P1 = 2;
	public static final int P2 = 12;
	public static final int P3 = 5;
	public static final int P4 = 41;
	public static final int Q = 15;
	public static final int Q0 = 6;
	public static final int Q1 = 3;
	public static final int Q2 = 13;
	public static final int Q3 = 6;
	public static final int Q4 = 42;
	public static final int R = 16;
	/**
	 * Two entries, so only positions 0 and 1 exist.
	 */
	public static final int[] R0;
	public static final int R1 = 4;
	public static final int R2 = 14;
	public static final int R3 = 7;
	public static final int R4 = 43;
	public static final int S = 17;
	public static final int S0 = 0;
	public static final int S1 = 6;
	public static final int S2 = 15;
	public static final int S3 = 8;
	public static final int S4 = 44;
	/**
	 * Holds 42 entries, at positions 0 to 41. Only Z3 is longer.
	 */
	public static final int[] T;
	public static final int T0 = 1;
	public static final int T1 = 7;
	public static final int T2 = 16;
	public static final int T3 = 9;
	public static final int T4 = 45;
	public static final int U = 0;
	public static final int[] U0;
	public static final int U1 = 8;
	public static final int U2 = 17;
	public static final int U3 = 10;
	public static final int U4 = 46;
	public static final int V = 1;
	public static final int V0 = 0;
	public static final int V1 = 9;
	public static final int V2 = 18;
	public static final int V3 = 12;
	public static final int V4 = 47;
	public static final int W = 2;
	public static final int W0 = 1;
	public static final int[] W1;
	public static final int W2 = 19;
	public static final int W3 = 14;
	public static final int W4 = 48;
	public static final int X = 3;
	public static final int X0 = 2;
	public static final int X1 = 0;
	public static final int X2 = 20;
	public static final int[] X3;
	public static final int X4 = 49;
	public static final int Y = 4;
	public static final int[] Y0;
	public static final int Y1 = 1;
	public static final int Y2 = 21;
	public static final int Y3 = 0;
	public static final int Y4 = 50;
	public static final int Z = 5;
	public static final int Z0 = 0;
	public static final int Z1 = 2;
	public static final int Z2 = 22;
	/**
	 * Holds 65 entries, the most of any array here, so its last position is 64. That is also the
	 * largest value among the int fields, held by k5.
	 */
	public static final int[] Z3;
	public static final int Z4 = 51;
	public static final int[] a;
	public static final int a0 = 6;
	public static final int a1 = 1;
	public static final int a2 = 3;
	public static final int a3 = 23;
	public static final int a4 = 0;
	public static final int a5 = 52;
	public static final int b = 0;
	public static final int b0 = 7;
	public static final int[] b1;
	public static final int b2 = 4;
	public static final int b3 = 24;
	public static final int b4 = 1;
	public static final int b5 = 53;
	public static final int c = 1;
	public static final int c0 = 8;
	public static final int c1 = 0;
	public static final int c2 = 5;
	public static final int c3 = 25;
	public static final int c4 = 2;
	public static final int c5 = 54;
	public static final int d = 2;
	public static final int d0 = 9;
	public static final int d1 = 1;
	public static final int d2 = 6;
	public static final int d3 = 26;
	public static final int d4 = 3;
	public static final int d5 = 57;
	public static final int e = 3;
	public static final int e0 = 10;
	public static final int[] e1;
	public static final int e2 = 7;
	public static final int e3 = 29;
	public static final int e4 = 4;
	public static final int e5 = 58;
	public static final int f = 4;
	public static final int f0 = 11;
	public static final int f1 = 0;
	public static final int f2 = 8;
	public static final int f3 = 30;
	public static final int f4 = 5;
	public static final int f5 = 59;
	public static final int g = 5;
	public static final int g0 = 12;
	public static final int[] g1;
	public static final int g2 = 9;
	public static final int g3 = 31;
	public static final int g4 = 6;
	public static final int g5 = 60;
	public static final int h = 6;
	public static final int h0 = 13;
	public static final int h1 = 0;
	/**
	 * h2 and k2 receive equal contents from two separate literals. Arrays.equals(h2, k2) is true
	 * while h2 == k2 is false, and writing into one leaves the other unchanged.
	 */
	public static final int[] h2;
	public static final int h3 = 32;
	public static final int h4 = 7;
	public static final int h5 = 61;
	public static final int i = 7;
	public static final int i0 = 14;
	public static final int i1 = 1;
	public static final int i2 = 0;
	public static final int i3 = 33;
	public static final int i4 = 8;
	public static final int i5 = 62;
	public static final int[] j;
	public static final int j0 = 15;
	public static final int[] j1;
	public static final int j2 = 1;
	public static final int[] j3;
	public static final int j4 = 9;
	public static final int j5 = 63;
	public static final int k = 0;
	public static final int k0 = 16;
	public static final int k1 = 0;
	public static final int[] k2;
	public static final int k3 = 0;
	public static final int k4 = 10;
	public static final int k5 = 64;
	public static final int l = 1;
	public static final int l0 = 17;
	public static final int l1 = 1;
	public static final int l2 = 0;
	public static final int[] l3;
	public static final int l4 = 11;
	public static final int[] l5;
	public static final int m = 2;
	public static final int m0 = 18;
	public static final int m1 = 2;
	public static final int m2 = 1;
	public static final int m3 = 0;
	public static final int m4 = 12;
	public static final int m5 = 0;
	public static final int[] n;
	public static final int n0 = 19;
	public static final int[] n1;
	/**
	 * Both of its values also appear, in the same order, in A, T, p1, C2 and Z3.
	 */
	public static final int[] n2;
	public static final int[] n3;
	public static final int n4 = 13;
	public static final int n5 = 1;
	public static final int o = 0;
	public static final int o0 = 20;
	public static final int o1 = 0;
	public static final int o2 = 0;
	public static final int o3 = 0;
	public static final int o4 = 14;
	public static final int o5 = 2;
	public static final int p = 1;
	public static final int p0 = 21;
	public static final int[] p1;
	public static final int p2 = 1;
	public static final int[] p3;
	public static final int p4 = 15;
	public static final int q = 2;
	public static final int q0 = 22;
	public static final int q1 = 0;
	public static final int[] q2;
	public static final int q3 = 0;
	public static final int q4 = 16;
	public static final int r = 3;
	public static final int r0 = 23;
	public static final int r1 = 1;
	public static final int r2 = 0;
	public static final int r3 = 1;
	public static final int r4 = 17;
	public static final int s = 4;
	public static final int s0 = 24;
	public static final int s1 = 2;
	public static final int s2 = 1;
	public static final int s3 = 2;
	public static final int s4 = 18;
	public static final int t = 5;
	public static final int t0 = 25;
	public static final int t1 = 3;
	public static final int t2 = 2;
	public static final int t3 = 3;
	public static final int t4 = 19;
	public static final int u = 6;
	public static final int u0 = 26;
	public static final int u1 = 4;
	public static final int[] u2;
	public static final int u3 = 4;
	public static final int u4 = 20;
	public static final int v = 7;
	public static final int v0 = 27;
	public static final int v1 = 5;
	public static final int v2 = 0;
	public static final int v3 = 5;
	public static final int v4 = 21;
	public static final int w = 8;
	public static final int w0 = 28;
	public static final int w1 = 6;
	public static final int w2 = 1;
	public static final int w3 = 6;
	public static final int w4 = 22;
	public static final int x = 9;
	public static final int x0 = 29;
	public static final int x1 = 7;
	public static final int x2 = 2;
	public static final int x3 = 7;
	public static final int x4 = 23;
	public static final int y = 10;
	public static final int y0 = 30;
	public static final int y1 = 8;
	public static final int[] y2;
	public static final int y3 = 8;
	public static final int y4 = 24;
	public static final int z = 11;
	public static final int z0 = 31;
	public static final int z1 = 9;
	public static final int z2 = 0;
	public static final int z3 = 9;
	public static final int z4 = 25;

	static {
		// Each array is built from its own literal and then stored into its field, in an order
		// unrelated to the declarations. No literal reads another field, so these pairs can be
		// reordered without effect. Marking a field final fixes only its reference: the elements
		// stay writable, and a write is seen by every reader of that field. Every literal lists
		// its values in strictly ascending order with no repeats, and inserting a value moves each
		// later entry up one position.
		int[] tmp0 = {16842964, 16843919, 16844096, 2130903411, 2130903434, 2130903674, 2130903675, 2130903943};
		a = tmp0;
		// Three entries, at positions 0 to 2.
		int[] tmp1 = {2130903670, 2130903671, 2130903672};
		j = tmp1;
		// The two rows together hold twelve values, so positions run from 0 to 11.
		int[] tmp2 = {2130903110, 2130903120, 2130903121, 2130903123, 2130903124, 2130903125, 2130903530, 2130903531,
				2130903738, 2130903802, 2130904133, 2130904134};
		n = tmp2;
		// Counted across its rows, this literal has 8 + 8 + 3 = 19 values.
		int[] tmp3 = {16843039, 16843040, 16843840, 2130903118, 2130903133, 2130903134, 2130903135, 2130903136,
				2130903137, 2130903139, 2130903140, 2130903141, 2130903509, 2130903814, 2130903816, 2130903817,
				2130903820, 2130903895, 2130903898};
		A = tmp3;
		// Counted across its continuation rows, this literal has 9 + 8 + 8 + 8 + 8 + 1 = 42
		// values.
		int[] tmp4 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903204, 2130903205,
				2130903208, 2130903209, 2130903211, 2130903212, 2130903213, 2130903215, 2130903216, 2130903217,
				2130903218, 2130903219, 2130903220, 2130903221, 2130903226, 2130903227, 2130903228, 2130903230,
				2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903425,
				2130903521, 2130903534, 2130903538, 2130903876, 2130903895, 2130903898, 2130903905, 2130904043,
				2130904058};
		T = tmp4;
		// Seven entries; three of them, 2130903203, 2130903892 and 2130903912, sit next to or also
		// appear in J1.
		int[] tmp5 = {2130903203, 2130903222, 2130903223, 2130903224, 2130903892, 2130903911, 2130903912};
		J0 = tmp5;
		int[] tmp6 = {2130903241, 2130903244};
		R0 = tmp6;
		int[] tmp7 = {2130903242, 2130903726, 2130903893};
		U0 = tmp7;
		int[] tmp8 = {2130903608, 2130903609};
		Y0 = tmp8;
		int[] tmp9 = {2130903131, 2130903132};
		b1 = tmp9;
		// Its single value matches the first value of b1, yet the two arrays are separate objects,
		// and writing into one does not change the other.
		int[] tmp10 = {2130903131};
		e1 = tmp10;
		int[] tmp11 = {2130903585, 2130903678};
		g1 = tmp11;
		// Three entries. The first two are smaller than every value at or above 2130903000, so
		// ascending order puts them first.
		int[] tmp12 = {16843017, 16843264, 2130903506};
		j1 = tmp12;
		// A one-entry array, so position 0 is the only valid one.
		int[] tmp13 = {16843296};
		n1 = tmp13;
		int[] tmp14 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903118, 2130903119, 2130903337,
				2130903411, 2130903533, 2130903535, 2130903536, 2130903537, 2130903539, 2130903540, 2130903876,
				2130903895, 2130903898, 2130903945, 2130903946};
		p1 = tmp14;
		// Both of its last two values also appear in J0, but at different positions. For example,
		// 2130903912 sits at position 2 here and at position 6 in J0, so a position valid for one
		// array does not find the same value in the other.
		int[] tmp15 = {2130903202, 2130903892, 2130903912};
		J1 = tmp15;
		// Ten values over two rows, 8 + 2, at positions 0 to 9.
		int[] tmp16 = {16843277, 2130903365, 2130903366, 2130903367, 2130903368, 2130903801, 2130903861, 2130904172,
				2130904173, 2130904174};
		N1 = tmp16;
		int[] tmp17 = {16843191, 16843192, 16843193, 16843194, 2130903566, 2130903578, 2130903579, 2130903586,
				2130903587, 2130903591};
		W1 = tmp17;
		int[] tmp18 = {2130903176, 2130904131};
		h2 = tmp18;
		// Same values as the h2 literal just above, but a fresh array object, so h2 and k2 never
		// share storage.
		int[] tmp19 = {2130903176, 2130904131};
		k2 = tmp19;
		int[] tmp20 = {2130903895, 2130903898};
		n2 = tmp20;
		int[] tmp21 = {16843958, 16844159, 2130903677};
		q2 = tmp21;
		// Differs from q2 only in its first value; the last two values match q2's at the same
		// positions.
		int[] tmp22 = {16842804, 16844159, 2130903677};
		u2 = tmp22;
		int[] tmp23 = {2130903795, 2130903954, 2130904084};
		y2 = tmp23;
		// Holds 34 values: 8 on each of the first four rows and 2 on the last.
		int[] tmp24 = {16842931, 16842964, 16842973, 16843039, 2130903148, 2130903383, 2130903384, 2130903402,
				2130903411, 2130903514, 2130903565, 2130903567, 2130903569, 2130903570, 2130903571, 2130903572,
				2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903588,
				2130903591, 2130903592, 2130903746, 2130903895, 2130903898, 2130903948, 2130903949, 2130903950,
				2130903951, 2130904106};
		C2 = tmp24;
		// Its one value is also the entry at position 1 of U0.
		int[] tmp25 = {2130903726};
		j3 = tmp25;
		int[] tmp26 = {2130903560};
		l3 = tmp26;
		int[] tmp27 = {2130903138};
		n3 = tmp27;
		// Ten values, 8 + 2, almost all consecutive numbers, yet each is still addressed only by
		// its position.
		int[] tmp28 = {2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903338, 2130903339, 2130903340,
				2130903341, 2130903342};
		p3 = tmp28;
		int[] tmp29 = {16843039, 2130903076, 2130903094, 2130903115, 2130903118, 2130903119, 2130903411,
				2130903736};
		A3 = tmp29;
		// Counted across its rows, 9 + 7 = 16 values, at positions 0 to 15.
		int[] tmp30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130903494, 2130903503, 2130903998, 2130904053};
		J3 = tmp30;
		int[] tmp31 = {2130904048};
		X3 = tmp31;
		// Adds up to 65 values: 8 on each of the first eight rows plus 1 on the last, 8 × 8 + 1 =
		// 65.
		int[] tmp32 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903152, 2130903153, 2130903154,
				2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162,
				2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903417, 2130903418,
				2130903419, 2130903420, 2130903421, 2130903422, 2130903426, 2130903427, 2130903428, 2130903429,
				2130903430, 2130903431, 2130903432, 2130903435, 2130903516, 2130903517, 2130903518, 2130903519,
				2130903524, 2130903525, 2130903526, 2130903527, 2130903824, 2130903825, 2130903826, 2130903827,
				2130903828, 2130903837, 2130903838, 2130903839, 2130903846, 2130903847, 2130903848, 2130903895,
				2130903898, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903958, 2130903959,
				2130903960};
		Z3 = tmp32;
		// This is the last assignment in the initializer. Once it completes, each of the 34 array
		// fields has been assigned once and class initialization finishes.
		int[] tmp33 = {16842804, 2130903423, 2130903424};
		l5 = tmp33;
	}
}
