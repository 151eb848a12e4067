/*
 * Declares public static final int constants and nothing else, with no methods or mutable state,
 * so its values take effect only where other code names them. Uppercase groups are declared before
 * lowercase ones, but sorted by value the groups interleave: ID_LO_d through ID_LO_z, then ID_UP_A
 * through ID_UP_Z, then the lowercase and uppercase _0 groups, then _1, then _2. Each run begins
 * one above where the previous run ended. Each value is a compile-time constant, so Java copies it
 * into the classes that use it, and a changed value reaches them only after they are recompiled.
 */
package app.resids;

/**
 * The class is final and declares no constructor, so it cannot be subclassed but gets Java's
 * default public constructor; an instance would hold no state, as every field here is static. The
 * same names recur in IdsBlockThree and IdsBlockTwo with other values, so statically importing
 * ID_LO_a from two of these classes makes an unqualified use a compile error.
 */
public final class IdsBlockOne {
    /**
     * ID_UP_A to ID_UP_Z rise by one per letter, from 2131296919 to 2131296944 (919 + 25 = 944),
     * continuing directly after ID_LO_z at 2131296918; ID_LO_a_0 picks up at 2131296945.
     */
    public static final int ID_UP_A = 2131296919;
    public static final int ID_UP_B = 2131296920;
    public static final int ID_UP_C = 2131296921;
    public static final int ID_UP_D = 2131296922;
    public static final int ID_UP_E = 2131296923;
    public static final int ID_UP_F = 2131296924;
    public static final int ID_UP_G = 2131296925;
    public static final int ID_UP_H = 2131296926;
    public static final int ID_UP_I = 2131296927;
    public static final int ID_UP_J = 2131296928;
    public static final int ID_UP_K = 2131296929;
    public static final int ID_UP_L = 2131296930;
    public static final int ID_UP_M = 2131296931;
    public static final int ID_UP_N = 2131296932;
    public static final int ID_UP_O = 2131296933;
    public static final int ID_UP_P = 2131296934;
    public static final int ID_UP_Q = 2131296935;
    public static final int ID_UP_R = 2131296936;
    public static final int ID_UP_S = 2131296937;
    public static final int ID_UP_T = 2131296938;
    public static final int ID_UP_U = 2131296939;
    public static final int ID_UP_V = 2131296940;
    public static final int ID_UP_W = 2131296941;
    public static final int ID_UP_X = 2131296942;
    public static final int ID_UP_Y = 2131296943;
    public static final int ID_UP_Z = 2131296944;

    /**
     * These 26 values run from 2131296971 to 2131296996, one past ID_LO_z_0 at 2131296970, so the
     * letter gives the offset from ID_UP_A_0: ID_UP_M_0 is 2131296971 + 12 = 2131296983.
     */
    public static final int ID_UP_A_0 = 2131296971;
    public static final int ID_UP_B_0 = 2131296972;
    public static final int ID_UP_C_0 = 2131296973;
    public static final int ID_UP_D_0 = 2131296974;
    public static final int ID_UP_E_0 = 2131296975;
    public static final int ID_UP_F_0 = 2131296976;
    public static final int ID_UP_G_0 = 2131296977;
    public static final int ID_UP_H_0 = 2131296978;
    public static final int ID_UP_I_0 = 2131296979;
    public static final int ID_UP_J_0 = 2131296980;
    public static final int ID_UP_K_0 = 2131296981;
    public static final int ID_UP_L_0 = 2131296982;
    public static final int ID_UP_M_0 = 2131296983;
    public static final int ID_UP_N_0 = 2131296984;
    public static final int ID_UP_O_0 = 2131296985;
    public static final int ID_UP_P_0 = 2131296986;
    public static final int ID_UP_Q_0 = 2131296987;
    public static final int ID_UP_R_0 = 2131296988;
    public static final int ID_UP_S_0 = 2131296989;
    public static final int ID_UP_T_0 = 2131296990;
    public static final int ID_UP_U_0 = 2131296991;
    public static final int ID_UP_V_0 = 2131296992;
    public static final int ID_UP_W_0 = 2131296993;
    public static final int ID_UP_X_0 = 2131296994;
    public static final int ID_UP_Y_0 = 2131296995;
    public static final int ID_UP_Z_0 = 2131296996;

    /**
     * This run starts at 2131297023, one after ID_LO_z_1, and ends at ID_UP_Z_1 = 2131297048; in
     * value order it is followed by ID_LO_a_2 at 2131297049.
     */
    public static final int ID_UP_A_1 = 2131297023;
    public static final int ID_UP_B_1 = 2131297024;
    public static final int ID_UP_C_1 = 2131297025;
    public static final int ID_UP_D_1 = 2131297026;
    public static final int ID_UP_E_1 = 2131297027;
    public static final int ID_UP_F_1 = 2131297028;
    public static final int ID_UP_G_1 = 2131297029;
    public static final int ID_UP_H_1 = 2131297030;
    public static final int ID_UP_I_1 = 2131297031;
    public static final int ID_UP_J_1 = 2131297032;
    public static final int ID_UP_K_1 = 2131297033;
    public static final int ID_UP_L_1 = 2131297034;
    public static final int ID_UP_M_1 = 2131297035;
    public static final int ID_UP_N_1 = 2131297036;
    public static final int ID_UP_O_1 = 2131297037;
    public static final int ID_UP_P_1 = 2131297038;
    public static final int ID_UP_Q_1 = 2131297039;
    public static final int ID_UP_R_1 = 2131297040;
    public static final int ID_UP_S_1 = 2131297041;
    public static final int ID_UP_T_1 = 2131297042;
    public static final int ID_UP_U_1 = 2131297043;
    public static final int ID_UP_V_1 = 2131297044;
    public static final int ID_UP_W_1 = 2131297045;
    public static final int ID_UP_X_1 = 2131297046;
    public static final int ID_UP_Y_1 = 2131297047;
    public static final int ID_UP_Z_1 = 2131297048;

    /**
     * Only A through J carry the _2 suffix here, from 2131297075 to 2131297084, and ID_UP_J_2
     * holds the largest value in the class, so no constant here uses anything above it.
     */
    public static final int ID_UP_A_2 = 2131297075;
    public static final int ID_UP_B_2 = 2131297076;
    public static final int ID_UP_C_2 = 2131297077;
    public static final int ID_UP_D_2 = 2131297078;
    public static final int ID_UP_E_2 = 2131297079;
    public static final int ID_UP_F_2 = 2131297080;
    public static final int ID_UP_G_2 = 2131297081;
    public static final int ID_UP_H_2 = 2131297082;
    public static final int ID_UP_I_2 = 2131297083;
    public static final int ID_UP_J_2 = 2131297084;

    /**
     * The first three lowercase letters break the one-step pattern: ID_LO_a is 2131296713, which
     * is 29 below ID_LO_b at 2131296742, and ID_LO_c at 2131296743 is followed by a jump of 153 to
     * ID_LO_d.
     */
    public static final int ID_LO_a = 2131296713;
    public static final int ID_LO_b = 2131296742;
    public static final int ID_LO_c = 2131296743;
    /**
     * From here each letter adds one: ID_LO_d at 2131296896 plus 22 letters gives ID_LO_z at
     * 2131296918, directly below ID_UP_A.
     */
    public static final int ID_LO_d = 2131296896;
    public static final int ID_LO_e = 2131296897;
    public static final int ID_LO_f = 2131296898;
    public static final int ID_LO_g = 2131296899;
    public static final int ID_LO_h = 2131296900;
    public static final int ID_LO_i = 2131296901;
    public static final int ID_LO_j = 2131296902;
    public static final int ID_LO_k = 2131296903;
    public static final int ID_LO_l = 2131296904;
    public static final int ID_LO_m = 2131296905;
    public static final int ID_LO_n = 2131296906;
    public static final int ID_LO_o = 2131296907;
    public static final int ID_LO_p = 2131296908;
    public static final int ID_LO_q = 2131296909;
    public static final int ID_LO_r = 2131296910;
    public static final int ID_LO_s = 2131296911;
    public static final int ID_LO_t = 2131296912;
    public static final int ID_LO_u = 2131296913;
    public static final int ID_LO_v = 2131296914;
    public static final int ID_LO_w = 2131296915;
    public static final int ID_LO_x = 2131296916;
    public static final int ID_LO_y = 2131296917;
    public static final int ID_LO_z = 2131296918;

    /**
     * Running from 2131296945 to 2131296970, this group sits between ID_UP_Z (2131296944) and
     * ID_UP_A_0 (2131296971), with no gap on either side.
     */
    public static final int ID_LO_a_0 = 2131296945;
    public static final int ID_LO_b_0 = 2131296946;
    public static final int ID_LO_c_0 = 2131296947;
    public static final int ID_LO_d_0 = 2131296948;
    public static final int ID_LO_e_0 = 2131296949;
    public static final int ID_LO_f_0 = 2131296950;
    public static final int ID_LO_g_0 = 2131296951;
    public static final int ID_LO_h_0 = 2131296952;
    public static final int ID_LO_i_0 = 2131296953;
    public static final int ID_LO_j_0 = 2131296954;
    public static final int ID_LO_k_0 = 2131296955;
    public static final int ID_LO_l_0 = 2131296956;
    public static final int ID_LO_m_0 = 2131296957;
    public static final int ID_LO_n_0 = 2131296958;
    public static final int ID_LO_o_0 = 2131296959;
    public static final int ID_LO_p_0 = 2131296960;
    public static final int ID_LO_q_0 = 2131296961;
    public static final int ID_LO_r_0 = 2131296962;
    public static final int ID_LO_s_0 = 2131296963;
    public static final int ID_LO_t_0 = 2131296964;
    public static final int ID_LO_u_0 = 2131296965;
    public static final int ID_LO_v_0 = 2131296966;
    public static final int ID_LO_w_0 = 2131296967;
    public static final int ID_LO_x_0 = 2131296968;
    public static final int ID_LO_y_0 = 2131296969;
    public static final int ID_LO_z_0 = 2131296970;

    /**
     * Values run from 2131296997 to 2131297022, falling between ID_UP_Z_0 and ID_UP_A_1; for
     * example, ID_LO_k_1 is 2131296997 + 10 = 2131297007.
     */
    public static final int ID_LO_a_1 = 2131296997;
    public static final int ID_LO_b_1 = 2131296998;
    public static final int ID_LO_c_1 = 2131296999;
    public static final int ID_LO_d_1 = 2131297000;
    public static final int ID_LO_e_1 = 2131297001;
    public static final int ID_LO_f_1 = 2131297002;
    public static final int ID_LO_g_1 = 2131297003;
    public static final int ID_LO_h_1 = 2131297004;
    public static final int ID_LO_i_1 = 2131297005;
    public static final int ID_LO_j_1 = 2131297006;
    public static final int ID_LO_k_1 = 2131297007;
    public static final int ID_LO_l_1 = 2131297008;
    public static final int ID_LO_m_1 = 2131297009;
    public static final int ID_LO_n_1 = 2131297010;
    public static final int ID_LO_o_1 = 2131297011;
    public static final int ID_LO_p_1 = 2131297012;
    public static final int ID_LO_q_1 = 2131297013;
    public static final int ID_LO_r_1 = 2131297014;
    public static final int ID_LO_s_1 = 2131297015;
    public static final int ID_LO_t_1 = 2131297016;
    public static final int ID_LO_u_1 = 2131297017;
    public static final int ID_LO_v_1 = 2131297018;
    public static final int ID_LO_w_1 = 2131297019;
    public static final int ID_LO_x_1 = 2131297020;
    public static final int ID_LO_y_1 = 2131297021;
    public static final int ID_LO_z_1 = 2131297022;

    /**
     * The lowercase _2 run is complete from a to z, 2131297049 to 2131297074, unlike the uppercase
     * _2 run, which stops at J; ID_LO_z_2 is followed in value by ID_UP_A_2.
     */
    public static final int ID_LO_a_2 = 2131297049;
    public static final int ID_LO_b_2 = 2131297050;
    public static final int ID_LO_c_2 = 2131297051;
    public static final int ID_LO_d_2 = 2131297052;
    public static final int ID_LO_e_2 = 2131297053;
    public static final int ID_LO_f_2 = 2131297054;
    public static final int ID_LO_g_2 = 2131297055;
    public static final int ID_LO_h_2 = 2131297056;
    public static final int ID_LO_i_2 = 2131297057;
    public static final int ID_LO_j_2 = 2131297058;
    public static final int ID_LO_k_2 = 2131297059;
    public static final int ID_LO_l_2 = 2131297060;
    public static final int ID_LO_m_2 = 2131297061;
    public static final int ID_LO_n_2 = 2131297062;
    public static final int ID_LO_o_2 = 2131297063;
    public static final int ID_LO_p_2 = 2131297064;
    public static final int ID_LO_q_2 = 2131297065;
    public static final int ID_LO_r_2 = 2131297066;
    public static final int ID_LO_s_2 = 2131297067;
    public static final int ID_LO_t_2 = 2131297068;
    public static final int ID_LO_u_2 = 2131297069;
    public static final int ID_LO_v_2 = 2131297070;
    public static final int ID_LO_w_2 = 2131297071;
    public static final int ID_LO_x_2 = 2131297072;
    public static final int ID_LO_y_2 = 2131297073;
    public static final int ID_LO_z_2 = 2131297074;
}
