/*
 * Maps the single JSON flag show_tabs. Being a boxed Boolean, it is null when the key is absent,
 * and unboxing it then throws.
 */
package com.blog.reader.model.recentpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home {

    @Expose
    @SerializedName("show_tabs")
    private Boolean showTabs;

    public Boolean getShowTabs() {
        return showTabs;
    }

    public void setShowTabs(Boolean showTabs) {
        this.showTabs = showTabs;
    }

}
