/*
 * Declares nothing of its own; it uses the upload and token callbacks of IBaseQiNiuListener as
 * they stand.
 */
package com.elranor.jnb.client.mvp.listener;

public interface IAuthCidListener extends IBaseQiNiuListener {

}
