package metadata;

/**
 * The owner of a keys buffer that CacheEditor's third form holds.
 */
public class MetadataHolder {
}
