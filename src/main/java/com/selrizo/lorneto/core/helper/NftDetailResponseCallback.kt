/*
 * Converts an NFT detail response into a (success, flag, message) call on the supplied callback.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.nft.NftResponse
import com.selrizo.lorneto.utils.RC

/**
 * Logic to handle cek Nft detail response
 */
class NftDetailResponseCallback(private val callback: (Boolean, Int, String) -> Unit) :
    (NftResponse?, Int) -> Unit {
    override fun invoke(response: NftResponse?, code: Int) {
        if(code == RC().SUCCESS){
            response?.let {
                // On success, is_generate becomes the Int argument and the message is an empty
                // string.
                val flag = it.data.nft_detail.is_generate
                callback.invoke(true,flag,"")
            }
        }else{
            response?.let {
                // On failure, the callback fires only if both the response and its rd text are
                // non-null, and it receives false, 0 and rd.
                it.rd?.let { rd ->
                    callback.invoke(false,0,rd)
                }
            }
        }
    }
}
