/*
 * Response that adds no fields, so it carries only ErrorCode and Messages.
 */
package app.card2;

import app.response.BaseResponse2;

public final class CardResponse extends BaseResponse2 {

}
