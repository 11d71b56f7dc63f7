/*
 * A plain holder of int working variables for the block-transform stages. It has no methods, and
 * every field starts at zero.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Shared state of the bitsliced block-transform stages: the int fields they read and write. */
public final class BitsliceState {
    /**
     * All fields are public and mutable, so the order in which stages run decides every value.
     * Nothing resets the fields between uses, so a reused instance starts with the previous run's
     * values rather than zeros.
     */
    public int A, A0, A1, B, B0, B1, C, C0, C1, D, D0, D1;
    public int E, E0, E1, F, F0, F1, G, G0, G1, H, H0, H1;
    public int I, I0, I1, J, J0, J1, K, K0, K1, L, L0, L1;
    public int M, M0, M1, N, N0, N1, O, O0, O1, P, P0, P1;
    public int Q, Q0, Q1, R, R0, R1, S, S0, S1, T, T0, T1;
    public int U, U0, U1, V, V0, V1, W, W0, W1, X, X0, X1;
    /**
     * No field is volatile and no method synchronizes, so stages on different threads need
     * ordering from outside to see each other's writes.
     */
    public int Y, Y0, Y1, Z, Z0, Z1, a, a0, a1, a2, about, apparently;
    public int artfully, artistically, b, b0, b1, b2, bit0, bit1, bit2, bit3, bit5, bit6;
    /**
     * The numbered bit fields skip many indices; for example, bit3 is followed by bit5. Code must
     * name the exact field rather than assume an unbroken run.
     */
    public int bit8, bit9, bit10, bit12, bit13, bit14, bit16, bit17, bit18, bit20, bit21, bit22;
    public int bit24, bit25, bit26, bit28, bit29, bit30, bit32, bit33, bit34, bit36, bit37, bit38;
    public int bit40, bit41, bit44, bit45, bit46, bit48, bit49, bit50, bit52, bit53, bit54, bit56;
    public int bit57, bit58, bit61, bit62, bit64, bit65, bit66, bit68, bit69, bit72, bit73, bit74;
    public int bit76, bit77, bit78, bit80, bit82, bit84, bit85, bit86, bit88, bit89, bit90, bit94;
    public int bit96, bit100, bit101, bit102, bit104, bit105, bit106, bit108, bit109, bit110, bit113, bit114;
    public int bit116, bit117, bit118, bit121, bit122, bit125, bit126, bit128, bit129, bit130, bit132, bit134;
    public int bit136, bit137, bit140, bit141, bit144, bit145, bit146, bit148, bit150, bit152, bit153, bit154;
    public int bit156, bit157, bit158, bit160, bit161, bit162, bit164, bit165, bit166, bit168, bit169, bit170;
    public int bit172, bit173, bit174, bit177, bit178, bit180, bit181, bit182, bit186, bit188, bit189, bit190;
    public int bit193, bit194, bit197, bit198, bit200, bit201, bit202, bit204, bit205, bit206, c, c0;
    public int c1, casually, come, d, d0, d1, e, e0, e1, eight, exquisite, f;
    public int f0, f1, five, four, g, g0, g1, h, h0, h1, half, hurriedly;
    public int i, i0, i1, j, j0, j1, just, k, k0, k1, l, l0;
    public int l1, lace, m, m0, m1, mutually, n, n0, n1, nearly, night, now;
    public int o, o0, o1, oppressively, p, p0, p1, person, properly, q, q0, q1;
    public int r, r0, r1, round, s, s0, s1, seven, shoes, six, steadily, t;
    /**
     * tmp0 to tmp81 are 82 separate fields, not an array, so each can be reached only by its name.
     */
    public int t0, t1, ten, the, tmp0, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7;
    public int tmp8, tmp9, tmp10, tmp11, tmp12, tmp13, tmp14, tmp15, tmp16, tmp17, tmp18, tmp19;
    public int tmp20, tmp21, tmp22, tmp23, tmp24, tmp25, tmp26, tmp27, tmp28, tmp29, tmp30, tmp31;
    public int tmp32, tmp33, tmp34, tmp35, tmp36, tmp37, tmp38, tmp39, tmp40, tmp41, tmp42, tmp43;
    public int tmp44, tmp45, tmp46, tmp47, tmp48, tmp49, tmp50, tmp51, tmp52, tmp53, tmp54, tmp55;
    public int tmp56, tmp57, tmp58, tmp59, tmp60, tmp61, tmp62, tmp63, tmp64, tmp65, tmp66, tmp67;
    public int tmp68, tmp69, tmp70, tmp71, tmp72, tmp73, tmp74, tmp75, tmp76, tmp77, tmp78, tmp79;
    public int tmp80, tmp81, trip, u, u0, u1, undo, v, v0, v1, vigorously, w;
    /**
     * word0 to word63 are 64 separate int fields. Copying a block in or out means touching each
     * one by name, at 32 bits per field.
     */
    public int w0, w1, word0, word1, word2, word3, word4, word5, word6, word7, word8, word9;
    public int word10, word11, word12, word13, word14, word15, word16, word17, word18, word19, word20, word21;
    public int word22, word23, word24, word25, word26, word27, word28, word29, word30, word31, word32, word33;
    public int word34, word35, word36, word37, word38, word39, word40, word41, word42, word43, word44, word45;
    public int word46, word47, word48, word49, word50, word51, word52, word53, word54, word55, word56, word57;
    public int word58, word59, word60, word61, word62, word63, x, x0, x1, y, y0, y1;
    public int z, z0, z1;
}
