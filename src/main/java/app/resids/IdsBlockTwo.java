/*
 * Holds one constant, ID_LO_a = 2131361840, between the other classes' ranges.
 */
package app.resids;

public final class IdsBlockTwo {
    public static final int ID_LO_a = 2131361840;
}
