/*
 * Holds the list of active split tests under the "active_tests" key; SplitTestDeserializer builds
 * it by hand from the JSON and fills the list through the setter.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SplitTest  extends BaseModel implements Serializable {

    @SerializedName("active_tests")
    List<SplitTestData> splitTestDataList;

    public List<SplitTestData> getSplitTestDataList() {
        return splitTestDataList;
    }

    public void setSplitTestDataList(List<SplitTestData> splitTestDataList) {
        this.splitTestDataList = splitTestDataList;
    }

    private static final long serialVersionUID = -1756800308270802561L;

}
