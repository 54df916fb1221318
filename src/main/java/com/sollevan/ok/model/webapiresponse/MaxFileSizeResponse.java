/*
 * Response that carries one FileSize object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.FileSize;

public class MaxFileSizeResponse extends BaseServerResponse {
    public FileSize Data;
}
