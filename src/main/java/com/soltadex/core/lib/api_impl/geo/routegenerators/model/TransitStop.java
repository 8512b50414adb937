package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * A transit stop (JSON), named by TransitDetails; nothing reads its values.
 */
public class TransitStop {
}
