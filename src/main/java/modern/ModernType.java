package modern;

/**
 * Base type that legacy.LegacyCompatB keeps as a deprecated alias.
 */
public class ModernType {}
