package legacy;

/**
 * Deprecated alias of {@link modern.ModernType}.
 */
@Deprecated
public final class LegacyCompatB extends modern.ModernType {}
