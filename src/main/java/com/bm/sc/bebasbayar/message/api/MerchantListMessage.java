/*
 * Builds an "im/listid" query through the nested Builder. The caller supplies the required from
 * value and, optionally, a product id and a billinfo index. build() hands the builder to the
 * constructor, which always adds sort "+label" and trx "1".
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class MerchantListMessage extends APIMessage {

    public MerchantListMessage(BaseMessage old) {
        super(old);
    }

    public MerchantListMessage(Builder builder) {
        super();
        setItem("sort", "+label");
        setItem("trx", "1");
        setItem("from", builder.from);
        // Optional fields are sent only when set, so a Builder given just a from value yields only
        // sort, trx and from; billinfoIndex is sent under the key "idpel".
        if(builder.idProduk != null) setItem("idproduk", builder.idProduk);
        if(builder.billinfoIndex != null) setItem("idpel", builder.billinfoIndex);
    }

    @Override
    public String getPath() {
        return "im/listid";
    }

    public static class Builder {
        public final String from;
        public String idProduk;
        public String billinfoIndex;


        public Builder(String from) {
            this.from = from;
        }

        public Builder setIdProduk(String idProduk) {
            this.idProduk = idProduk;

            return this;
        }

        public Builder setBillinfoIndex(String billinfoIndex) {
            this.billinfoIndex = billinfoIndex;

            return this;
        }

        public MerchantListMessage build() {
            return new MerchantListMessage(this);
        }
    }
}
