/*
 * Holds integer constants in named groups, one static nested class per kind, plus int arrays and
 * small index values under Styleables. Nothing here is computed or changes at run time: each group
 * has a private constructor and only final fields. The Styleables arrays repeat some AttrIds
 * numbers as literals instead of referring to those fields, so changing a field leaves every array
 * unchanged.
 */
package resource;

public final class AppResources {
    /**
     * This private constructor, repeated in every nested group, keeps the holders from being
     * instantiated; they are only read through their static fields.
     */
    private AppResources() {
    }

    /**
     * Values rise through the list but skip numbers. Several reappear as literals inside the
     * Styleables arrays: attrA's value is the last element of styleableA, attrM and attrT make up
     * styleableE, and attrN to attrS fill the last six slots of styleableH.
     */
    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * Each field here and in the other groups is a static final int with a literal value, and
         * so a compile-time constant. Classes that read it get the number copied in when they
         * compile, so an edit here reaches them only after they are recompiled.
         */
        public static final int attrA = 2130968620;
        public static final int attrB = 2130968679;
        public static final int attrC = 2130968708;
        public static final int attrD = 2130968710;
        public static final int attrE = 2130968711;
        public static final int attrF = 2130968712;
        public static final int attrG = 2130968713;
        public static final int attrH = 2130968714;
        public static final int attrI = 2130968715;
        public static final int attrJ = 2130968717;
        public static final int attrK = 2130968718;
        public static final int attrL = 2130968719;
        public static final int attrM = 2130968739;
        public static final int attrN = 2130968742;
        public static final int attrO = 2130968743;
        public static final int attrP = 2130968744;
        public static final int attrQ = 2130968745;
        public static final int attrR = 2130968746;
        public static final int attrS = 2130968747;
        public static final int attrT = 2130968816;
        public static final int attrU = 2130968868;
    }

    /**
     * Two pairs: boolA and boolB are consecutive numbers, while boolC and boolD differ by two.
     */
    public static final class BoolIds {
        private BoolIds() {
        }

        public static final int boolA = 2131099726;
        public static final int boolB = 2131099727;
        public static final int boolC = 2131099741;
        public static final int boolD = 2131099743;
    }
    /**
     * Two consecutive runs: dimenA to dimenG cover seven numbers in a row and dimenH to dimenV
     * cover fifteen, with a gap of nine numbers between them.
     */
    public static final class DimenIds {
        private DimenIds() {
        }

        public static final int dimenA = 2131165267;
        public static final int dimenB = 2131165268;
        public static final int dimenC = 2131165269;
        public static final int dimenD = 2131165270;
        public static final int dimenE = 2131165271;
        public static final int dimenF = 2131165272;
        public static final int dimenG = 2131165273;
        public static final int dimenH = 2131165283;
        public static final int dimenI = 2131165284;
        public static final int dimenJ = 2131165285;
        public static final int dimenK = 2131165286;
        public static final int dimenL = 2131165287;
        public static final int dimenM = 2131165288;
        public static final int dimenN = 2131165289;
        public static final int dimenO = 2131165290;
        public static final int dimenP = 2131165291;
        public static final int dimenQ = 2131165292;
        public static final int dimenR = 2131165293;
        public static final int dimenS = 2131165294;
        public static final int dimenT = 2131165295;
        public static final int dimenU = 2131165296;
        public static final int dimenV = 2131165297;
    }
    /**
     * Twelve consecutive values, colorA through colorL, one apart in declaration order.
     */
    public static final class ColorIds {
        private ColorIds() {
        }

        public static final int colorA = 2131230883;
        public static final int colorB = 2131230884;
        public static final int colorC = 2131230885;
        public static final int colorD = 2131230886;
        public static final int colorE = 2131230887;
        public static final int colorF = 2131230888;
        public static final int colorG = 2131230889;
        public static final int colorH = 2131230890;
        public static final int colorI = 2131230891;
        public static final int colorJ = 2131230892;
        public static final int colorK = 2131230893;
        public static final int colorL = 2131230894;
    }
    /**
     * The viewIdUp fields are declared first, although every one of their values is larger than
     * viewIdA to viewIdZ. Java resolves fields by name, so declaration order has no effect on
     * lookups.
     */
    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int viewIdUpA = 2131296458;
        public static final int viewIdUpB = 2131296471;
        public static final int viewIdUpC = 2131296472;
        public static final int viewIdUpD = 2131296473;
        public static final int viewIdUpE = 2131296475;
        public static final int viewIdUpF = 2131296476;
        public static final int viewIdUpG = 2131296479;
        public static final int viewIdUpH = 2131296480;
        public static final int viewIdUpI = 2131296483;
        public static final int viewIdA = 2131296302;
        public static final int viewIdB = 2131296304;
        public static final int viewIdC = 2131296305;
        public static final int viewIdD = 2131296311;
        public static final int viewIdE = 2131296312;
        public static final int viewIdF = 2131296322;
        public static final int viewIdG = 2131296325;
        public static final int viewIdH = 2131296326;
        public static final int viewIdI = 2131296338;
        public static final int viewIdJ = 2131296353;
        public static final int viewIdK = 2131296359;
        public static final int viewIdL = 2131296368;
        public static final int viewIdM = 2131296369;
        public static final int viewIdN = 2131296373;
        public static final int viewIdO = 2131296374;
        public static final int viewIdP = 2131296395;
        public static final int viewIdQ = 2131296399;
        public static final int viewIdR = 2131296400;
        public static final int viewIdS = 2131296413;
        public static final int viewIdT = 2131296414;
        public static final int viewIdU = 2131296415;
        public static final int viewIdV = 2131296416;
        public static final int viewIdW = 2131296417;
        public static final int viewIdX = 2131296429;
        public static final int viewIdY = 2131296430;
        public static final int viewIdZ = 2131296431;
    }
    /**
     * A single constant; MenuIds below likewise holds one.
     */
    public static final class IntegerIds {
        private IntegerIds() {
        }

        public static final int integerA = 2131361797;
    }
    /**
     * Six consecutive values, layoutA through layoutF.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int layoutA = 2131492906;
        public static final int layoutB = 2131492907;
        public static final int layoutC = 2131492908;
        public static final int layoutD = 2131492909;
        public static final int layoutE = 2131492910;
        public static final int layoutF = 2131492911;
    }
    public static final class MenuIds {
        private MenuIds() {
        }

        public static final int menuA = 2131624058;
    }
    /**
     * Two runs: stringA to stringE are consecutive, as are stringF to stringH.
     */
    public static final class StringIds {
        private StringIds() {
        }

        public static final int stringA = 2131689715;
        public static final int stringB = 2131689716;
        public static final int stringC = 2131689717;
        public static final int stringD = 2131689718;
        public static final int stringE = 2131689719;
        public static final int stringF = 2131689828;
        public static final int stringG = 2131689829;
        public static final int stringH = 2131689830;
    }
    /**
     * Two kinds of members: small index values and int arrays. The index fields come in runs that
     * restart at 0, so equal values recur across runs. The run a field belongs to shows only in
     * its name and its place in the list.
     */
    public static final class Styleables {
        private Styleables() {
        }

        /**
         * This first run starts at 2, not 0: idxUpA to idxUpH take 2 through 9.
         */
        public static final int idxUpA = 2;
        public static final int idxUpB = 3;
        public static final int idxUpC = 4;
        public static final int idxUpD = 5;
        public static final int idxUpE = 6;
        public static final int idxUpF = 7;
        public static final int idxUpG = 8;
        public static final int idxUpH = 9;
        /**
         * Twelve positions, 0 through 11, the same count as the twelve elements of styleableI.
         */
        public static final int idxUpJ = 0;
        public static final int idxUpK = 1;
        public static final int idxUpL = 2;
        public static final int idxUpM = 3;
        public static final int idxUpN = 4;
        public static final int idxUpO = 5;
        public static final int idxUpP = 6;
        public static final int idxUpQ = 7;
        public static final int idxUpR = 8;
        public static final int idxUpS = 9;
        public static final int idxUpT = 10;
        public static final int idxUpU = 11;
        /**
         * From here the runs are short: 0 and 1 here, then 0–2, 0–1, 0–6, 0–6 and 0–1.
         */
        public static final int idxUpW = 0;
        public static final int idxUpX = 1;
        public static final int idxB = 0;
        public static final int idxC = 1;
        public static final int idxD = 2;
        public static final int idxF = 0;
        public static final int idxG = 1;
        public static final int idxI = 0;
        public static final int idxJ = 1;
        public static final int idxK = 2;
        public static final int idxL = 3;
        public static final int idxM = 4;
        public static final int idxN = 5;
        public static final int idxO = 6;
        public static final int idxQ = 0;
        public static final int idxR = 1;
        public static final int idxS = 2;
        public static final int idxT = 3;
        public static final int idxU = 4;
        public static final int idxV = 5;
        public static final int idxW = 6;
        public static final int idxY = 0;
        public static final int idxZ = 1;

        /**
         * Each array lists its numbers in ascending order. Inserting or removing one changes the
         * position of every element after it.
         */
        public static final int[] styleableA = { 16843173, 16843551, 2130968620 };
        public static final int[] styleableE = { 2130968739, 2130968816 };
        public static final int[] styleableH = { 16842931, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747 };
        /**
         * styleableP's first six elements are the values of attrD through attrI.
         */
        public static final int[] styleableP = { 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716 };
        /**
         * styleableX ends with the values of attrC, attrJ, attrK, attrL and attrU.
         */
        public static final int[] styleableX = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968708, 2130968717, 2130968718, 2130968719, 2130968868 };
        public static final int[] styleableI = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int[] styleableV = { 16843173, 16844052 };
    }
}
