/*
 * Declares a second set of int constants under the same names as IdsBlockOne, with values from
 * 2131755037 to 2131755398, a range that shares no value with IdsBlockOne. Sorted by value, the
 * runs go lowercase, uppercase, lowercase _0, uppercase _0, then lowercase _1, each starting one
 * above where the previous run ended. The breaks noted below are exceptions to this. No uppercase
 * _1 or _2 group and no lowercase _2 group is declared, and the lowercase _1 group stops at u.
 */
package app.resids;

/**
 * The class is final and declares no constructor, so it cannot be extended; callers reach the
 * fields as IdsBlockThree.ID_UP_A and the like, and the class name is what tells them apart from
 * IdsBlockOne's fields.
 */
public final class IdsBlockThree {
    /**
     * ID_UP_A to ID_UP_Z cover 2131755267 to 2131755292, one step each, starting right after
     * ID_LO_z at 2131755266.
     */
    public static final int ID_UP_A = 2131755267;
    public static final int ID_UP_B = 2131755268;
    public static final int ID_UP_C = 2131755269;
    public static final int ID_UP_D = 2131755270;
    public static final int ID_UP_E = 2131755271;
    public static final int ID_UP_F = 2131755272;
    public static final int ID_UP_G = 2131755273;
    public static final int ID_UP_H = 2131755274;
    public static final int ID_UP_I = 2131755275;
    public static final int ID_UP_J = 2131755276;
    public static final int ID_UP_K = 2131755277;
    public static final int ID_UP_L = 2131755278;
    public static final int ID_UP_M = 2131755279;
    public static final int ID_UP_N = 2131755280;
    public static final int ID_UP_O = 2131755281;
    public static final int ID_UP_P = 2131755282;
    public static final int ID_UP_Q = 2131755283;
    public static final int ID_UP_R = 2131755284;
    public static final int ID_UP_S = 2131755285;
    public static final int ID_UP_T = 2131755286;
    public static final int ID_UP_U = 2131755287;
    public static final int ID_UP_V = 2131755288;
    public static final int ID_UP_W = 2131755289;
    public static final int ID_UP_X = 2131755290;
    public static final int ID_UP_Y = 2131755291;
    public static final int ID_UP_Z = 2131755292;

    /**
     * ID_UP_A_0 at 2131755319 is one above ID_LO_z_0, and A_0 through L_0 then climb to
     * 2131755330.
     */
    public static final int ID_UP_A_0 = 2131755319;
    public static final int ID_UP_B_0 = 2131755320;
    public static final int ID_UP_C_0 = 2131755321;
    public static final int ID_UP_D_0 = 2131755322;
    public static final int ID_UP_E_0 = 2131755323;
    public static final int ID_UP_F_0 = 2131755324;
    public static final int ID_UP_G_0 = 2131755325;
    public static final int ID_UP_H_0 = 2131755326;
    public static final int ID_UP_I_0 = 2131755327;
    public static final int ID_UP_J_0 = 2131755328;
    public static final int ID_UP_K_0 = 2131755329;
    public static final int ID_UP_L_0 = 2131755330;
    /**
     * The step here is four, not one, after ID_UP_L_0 at 2131755330, so for M_0 to Z_0 the value
     * is 2131755334 plus the letter's offset from M: ID_UP_Z_0 is 2131755334 + 13 = 2131755347.
     */
    public static final int ID_UP_M_0 = 2131755334;
    public static final int ID_UP_N_0 = 2131755335;
    public static final int ID_UP_O_0 = 2131755336;
    public static final int ID_UP_P_0 = 2131755337;
    public static final int ID_UP_Q_0 = 2131755338;
    public static final int ID_UP_R_0 = 2131755339;
    public static final int ID_UP_S_0 = 2131755340;
    public static final int ID_UP_T_0 = 2131755341;
    public static final int ID_UP_U_0 = 2131755342;
    public static final int ID_UP_V_0 = 2131755343;
    public static final int ID_UP_W_0 = 2131755344;
    public static final int ID_UP_X_0 = 2131755345;
    public static final int ID_UP_Y_0 = 2131755346;
    public static final int ID_UP_Z_0 = 2131755347;

    /**
     * The lowercase run starts unevenly (2131755037, 2131755041, 2131755196, 2131755240), then
     * reaches 2131755245 for ID_LO_e, after which each letter adds one up to ID_LO_z at
     * 2131755266.
     */
    public static final int ID_LO_a = 2131755037;
    public static final int ID_LO_b = 2131755041;
    public static final int ID_LO_c = 2131755196;
    public static final int ID_LO_d = 2131755240;
    public static final int ID_LO_e = 2131755245;
    public static final int ID_LO_f = 2131755246;
    public static final int ID_LO_g = 2131755247;
    public static final int ID_LO_h = 2131755248;
    public static final int ID_LO_i = 2131755249;
    public static final int ID_LO_j = 2131755250;
    public static final int ID_LO_k = 2131755251;
    public static final int ID_LO_l = 2131755252;
    public static final int ID_LO_m = 2131755253;
    public static final int ID_LO_n = 2131755254;
    public static final int ID_LO_o = 2131755255;
    public static final int ID_LO_p = 2131755256;
    public static final int ID_LO_q = 2131755257;
    public static final int ID_LO_r = 2131755258;
    public static final int ID_LO_s = 2131755259;
    public static final int ID_LO_t = 2131755260;
    public static final int ID_LO_u = 2131755261;
    public static final int ID_LO_v = 2131755262;
    public static final int ID_LO_w = 2131755263;
    public static final int ID_LO_x = 2131755264;
    public static final int ID_LO_y = 2131755265;
    public static final int ID_LO_z = 2131755266;

    /**
     * These 26 values, 2131755293 to 2131755318, exactly fill the space between ID_UP_Z and
     * ID_UP_A_0.
     */
    public static final int ID_LO_a_0 = 2131755293;
    public static final int ID_LO_b_0 = 2131755294;
    public static final int ID_LO_c_0 = 2131755295;
    public static final int ID_LO_d_0 = 2131755296;
    public static final int ID_LO_e_0 = 2131755297;
    public static final int ID_LO_f_0 = 2131755298;
    public static final int ID_LO_g_0 = 2131755299;
    public static final int ID_LO_h_0 = 2131755300;
    public static final int ID_LO_i_0 = 2131755301;
    public static final int ID_LO_j_0 = 2131755302;
    public static final int ID_LO_k_0 = 2131755303;
    public static final int ID_LO_l_0 = 2131755304;
    public static final int ID_LO_m_0 = 2131755305;
    public static final int ID_LO_n_0 = 2131755306;
    public static final int ID_LO_o_0 = 2131755307;
    public static final int ID_LO_p_0 = 2131755308;
    public static final int ID_LO_q_0 = 2131755309;
    public static final int ID_LO_r_0 = 2131755310;
    public static final int ID_LO_s_0 = 2131755311;
    public static final int ID_LO_t_0 = 2131755312;
    public static final int ID_LO_u_0 = 2131755313;
    public static final int ID_LO_v_0 = 2131755314;
    public static final int ID_LO_w_0 = 2131755315;
    public static final int ID_LO_x_0 = 2131755316;
    public static final int ID_LO_y_0 = 2131755317;
    public static final int ID_LO_z_0 = 2131755318;

    /**
     * Starting at 2131755348, one above ID_UP_Z_0, the run adds one per letter through ID_LO_t_1
     * at 2131755367.
     */
    public static final int ID_LO_a_1 = 2131755348;
    public static final int ID_LO_b_1 = 2131755349;
    public static final int ID_LO_c_1 = 2131755350;
    public static final int ID_LO_d_1 = 2131755351;
    public static final int ID_LO_e_1 = 2131755352;
    public static final int ID_LO_f_1 = 2131755353;
    public static final int ID_LO_g_1 = 2131755354;
    public static final int ID_LO_h_1 = 2131755355;
    public static final int ID_LO_i_1 = 2131755356;
    public static final int ID_LO_j_1 = 2131755357;
    public static final int ID_LO_k_1 = 2131755358;
    public static final int ID_LO_l_1 = 2131755359;
    public static final int ID_LO_m_1 = 2131755360;
    public static final int ID_LO_n_1 = 2131755361;
    public static final int ID_LO_o_1 = 2131755362;
    public static final int ID_LO_p_1 = 2131755363;
    public static final int ID_LO_q_1 = 2131755364;
    public static final int ID_LO_r_1 = 2131755365;
    public static final int ID_LO_s_1 = 2131755366;
    public static final int ID_LO_t_1 = 2131755367;
    /**
     * ID_LO_u_1 breaks the sequence: it is 2131755398, 31 above ID_LO_t_1, and is the largest
     * value in the class.
     */
    public static final int ID_LO_u_1 = 2131755398;
}
