/*
 * Extends BaseServerResponse with a single FileSize object carried in its public Data field.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.FileSize;

public class MaxFileSizeResponse extends BaseServerResponse {

    public FileSize Data;
 }
