/*
 * Holds one Integer status with a getter only. The status is null until it is filled in.
 */
package com.blog.reader.model;

public class DeleteResponse {

    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
