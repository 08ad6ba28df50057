// Stand-in for the Urban Airship SDK (not served here): what an in-app message shows.
package com.urbanairship.iam;

public interface DisplayContent {
}
