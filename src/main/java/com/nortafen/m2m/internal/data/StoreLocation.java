/*
 * Describes a store location by coordinates, radius, id and chain name, with chaining setters and
 * value-based equality. equals accepts a UserLocation as well as another StoreLocation and
 * compares coordinates with a tolerance of 0.000001.
 */
package com.nortafen.m2m.internal.data;

import java.io.Serializable;

public class StoreLocation implements Serializable {

    private static final long serialVersionUID = 20180330202700L;

    /**
     * Defaults describe a location at 0.0, 0.0 with radius 0 and id -1.
     */
    private Double latitude = 0.0;
	private Double longitude = 0.0;
	private Long locationId = -1L;
	private String chainName = null;
	private Integer radius = 0;

    @Override
    public boolean equals(final Object other) {
		if (other == null) {
			return false;
		}

		// Against a UserLocation only the two coordinates count, each within 0.000001: 40.0000005
		// and 40.0 differ by 0.0000005 and match, while 40.00001 does not. Radius and id are
		// ignored.
		if (other instanceof UserLocation) {
			final UserLocation loc = (UserLocation)other;
			final Double otherLon = loc.getLongitude();
			final Double otherLat = loc.getLatitude();
			return (longitude != null && Math.abs(otherLon - longitude) < 0.000001) &&
					(latitude != null && Math.abs(otherLat - latitude) < 0.000001);
		}
		
		// Against another StoreLocation, radius and locationId must also match exactly; chainName
		// never takes part.
		if (other instanceof StoreLocation) {
			final StoreLocation loc = (StoreLocation)other;
            return (longitude != null && Math.abs(loc.getLongitude() - longitude) < 0.000001) &&
                    (latitude != null && Math.abs(loc.getLatitude() - latitude) < 0.000001) && radius.intValue() == loc.getRadius()
                    && locationId.longValue() == loc.getLocationId();
		}
		
		return false;
	}

	public String getChainName() {
		return chainName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public long getLocationId() {
		return locationId;
	}

	public Double getLongitude() {
		return longitude;
	}

    public int getRadius() {
        return radius;
    }

    @Override
    public int hashCode() {
		// Combines the hashes of the four boxed values with XOR; chainName is left out, as it is
		// in equals.
		return longitude.hashCode() ^ latitude.hashCode() ^ radius.hashCode() ^ locationId.hashCode();
	}

	public StoreLocation setChainName(final String chainName) {
		this.chainName = chainName;
		return StoreLocation.this;
	}

	public StoreLocation setLatitude(final Double latitude) {
		this.latitude = latitude;
		return StoreLocation.this;
	}

	public StoreLocation setLocationId(final  Long locationId) {
		this.locationId = locationId;
		return StoreLocation.this;
	}

	public StoreLocation setLongitude(final Double longitude) {
		this.longitude = longitude;
		return StoreLocation.this;
	}

    public StoreLocation setRadius(final int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * A default object prints as
     * storeLocation:{locationId:-1,chainName:"null",latLon:"0.0,0.0",radius:0}, since a null
     * chainName is concatenated as the text null.
     */
    @Override
    public String toString() {
		return "storeLocation:{locationId:" + locationId + ",chainName:\"" + chainName + 
				"\",latLon:\"" + latitude + "," + longitude + "\",radius:" + radius + "}";
	}
}
