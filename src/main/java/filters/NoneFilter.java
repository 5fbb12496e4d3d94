package filters;

/**
 * The "no effect" entry of the effect lists: the result is a plain copy.
 */
public class NoneFilter extends ImageFilter {}
