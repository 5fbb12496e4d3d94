package legacy;

/**
 * Deprecated alias of {@link current.CurrentType}.
 */
@Deprecated
public final class LegacyCompatA extends current.CurrentType {}
