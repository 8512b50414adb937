package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * A transit arrival or departure time (JSON), named by TransitDetails; nothing reads its values.
 */
public class Time {
}
