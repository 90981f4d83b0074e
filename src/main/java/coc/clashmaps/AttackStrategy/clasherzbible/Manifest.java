/*
 * Declares the package's C2D_MESSAGE permission name as a string constant.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="coc.clashmaps.AttackStrategy.clasherzbible.permission.C2D_MESSAGE";
    }
}
