package current;

/**
 * Base type that legacy.LegacyCompatA keeps as a deprecated alias.
 */
public class CurrentType {}
