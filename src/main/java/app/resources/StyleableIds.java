package app.resources;

/**
 * Groups constant int arrays under public static names; the class is abstract and declares nothing
 * else, so it only holds these tables. Code that indexes into an array depends on entry position,
 * so inserting or reordering entries shifts every later index.
 */
public abstract class StyleableIds {
    /**
     * Each array keeps its entries in ascending numeric order, which Android's styled-attribute
     * lookup expects of the arrays it receives, so a new entry must go in sorted position.
     */
    public static final int[] bannerAttrs =  {
            0x010103ac,
            0x7f0402a3,
            0x7f0402d1,
            0x7f0403b5
    };
    /**
     * The first entry lies in a lower range than the rest, which keeps it first under ascending
     * order.
     */
    public static final int[] buttonAttrs =  {
            0x01010264,
            0x7f040206,
            0x7f04020a,
            0x7f04029d,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402d0
    };
    public static final int[] chipAttrs =  {
            0x7f0404ed,
            0x7f0404ee,
            0x7f0404ef,
            0x7f0404f0,
            0x7f0404f1,
            0x7f0404f2,
            0x7f0404f3,
            0x7f0404f4,
            0x7f0404f5,
            0x7f0404f6,
            0x7f0404f7,
            0x7f0404f8,
            0x7f0404f9
    };
    public static final int[] cardAttrs =  {
            0x7f040557,
            0x7f0405a6,
            0x7f0405a7,
            0x7f0405a8
    };
    public static final int[] toolbarAttrs =  {
            0x7f040280,
            0x7f040348,
            0x7f040350,
            0x7f040506
    };
    public static final int[] badgeAttrs =  {
            0x7f040040
    };
    public static final int[] sliderAttrs =  {
            0x7f040482,
            0x7f0404da
    };
    public static final int[] switchAttrs =  {
            0x7f0404db
    };
    public static final int[] tabAttrs =  {
            0x7f040416,
            0x7f040417
    };
    public static final int[] tooltipAttrs =  {
            0x7f040481,
            0x7f0404d9
    };
    public static final int[] stepperAttrs =  {
            0x7f04047e,
            0x7f04047f
    };
    public static final int[] textAttrs =  {
            0x7f04004b,
            0x7f04004c,
            0x7f04004e
    };
    public static final int[] rangeAttrs =  {
            0x7f0401e8
    };
    public static final int[] imageAttrs =  {
            0x7f040089,
            0x7f0400f2,
            0x7f0401d6,
            0x7f040352,
            0x7f040484,
            0x7f0404c7,
            0x7f0405e4
    };
}
