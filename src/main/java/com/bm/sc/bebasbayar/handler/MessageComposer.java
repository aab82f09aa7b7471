/*
 * Holds the settings for one outgoing HTTP request: target host code, path, header and body maps,
 * body format, optional file parts, flags, timeouts, retry count, method and OkHttp cache policy.
 * The constructor fixes host and path and derives a connection tag from them; everything else is
 * filled in afterwards through public fields, add methods or setters, and read back through
 * getters. The getters hand out the live objects held here, so a caller that edits a returned map
 * edits this request.
 */
package com.bm.sc.bebasbayar.handler;

import com.bm.sc.bebasbayar.iface.MessageProcess;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

public class MessageComposer {

    public static final String CT_PLAIN_KEY = "plain:holder";

    /**
     * Multipart body format codes; they reuse the values 1 to 3 of the plain format codes below,
     * so the two sets can be compared to each other.
     */
    public static final byte MULTIPART_FORMAT_JSON = 1;
    public static final byte MULTIPART_FORMAT_FORM_ENCODED = 2;
    public static final byte MULTIPART_FORMAT_PLAIN = 3;

    /**
     * Plain body format codes; the default in dataType is FORMAT_FORM_ENCODED.
     */
    public static final byte FORMAT_JSON = 1;
    public static final byte FORMAT_FORM_ENCODED = 2;
    public static final byte FORMAT_PLAIN = 3;
    public static final byte FORMAT_OCTET_STREAM = 4;

    /**
     * Raw maps shared with callers: getMessage and getHeader return these same instances, and a
     * put with an existing key replaces the earlier value.
     */
    public final HashMap message = new HashMap();
    public final HashMap header = new HashMap();

    /**
     * Static, so a single flag is shared by every instance; setting it for one request sets it for
     * all of them.
     */
    public static boolean is_multipart_body = false;
    /**
     * Keeps the constructor argument exactly as given, including null or empty, unlike the
     * normalized path used in connectionTag.
     */
    public final String path;

    public MessageProcess messageProcess = null;
    public File file1, file2;
    public String keyFile1, keyFile2, plainMessage, keyMessageMultipart;

    public boolean credential = true,
            encrypted = true,
            showProgress = true,
            cancelable= false,
            cacheable = false ;
    /**
     * Timeout defaults are used as given; nothing here converts or checks them.
     */
    public int dataType = FORMAT_FORM_ENCODED,
            multipartDataType = MULTIPART_FORMAT_FORM_ENCODED,
            retryCount = 0, connectTimeout = 10000, readTimeout = 60000, writeTimeout = 300000;
    public String requestMethod = GET, connectionTag;
    public CacheControl cacheControl;
    public final int host;

    public boolean showProgressRegular = true;

    /**
     * Host codes; the constructor maps 0 to 9 to a tag prefix, and TO_CUSTOM or any other value
     * falls to the unknown prefix.
     */
    public static final int TO_CUSTOM = 99;
    public static final int TO_CONF = 0;
    public static final int TO_MP = 1;
    public static final int TO_API = 2;
    public static final int TO_MSI = 3;
    public static final int TO_SPI = 4;
    public static final int TO_TOKEN = 5;
    public static final int TO_MSI_SSN = 6;
    public static final int TO_MP_ALT = 7;
    public static final int TO_ASAP = 8;
    public static final int TO_PICASO = 9;

    public static final String GET = "GET";
    public static final String DELETE = "DELETE";
    public static final String POST = "POST";


    /**
     * These marker annotations declare no members and no retention, so they document intent
     * without limiting which values callers can pass.
     */
    public @interface MessageHost {

    }

    public @interface MessageFormat {

    }

    public @interface HTTPMethod {

    }

    /**
     * Host and path are stored first, then the local path is normalized for the tag: null becomes
     * "" and "" becomes the current time in milliseconds. For example, TO_API with "login" gives
     * "HOST_TO_API/login", TO_API with null gives "HOST_TO_API/", and TO_CUSTOM gives
     * "HOST_TO_UNKNOWN/" followed by the path.
     */
    public MessageComposer(@MessageHost int host, String path) {

        this.path = path;

        this.host = host;

        if (path == null)
            path = "";
        else if (path.isEmpty())
            path = String.valueOf(System.currentTimeMillis());

        switch (host) {
            case TO_CONF:
                this.connectionTag = "HOST_TO_CONF/" + path;
                break;
            case TO_MP:
                this.connectionTag = "HOST_TO_MP/" + path;
                break;
            case TO_API:
                this.connectionTag = "HOST_TO_API/" + path;
                break;
            case TO_MSI_SSN:
                this.connectionTag = "HOST_TO_MSI_SSN/" + path;
                break;
            case TO_MSI:
                this.connectionTag = "HOST_TO_MSI/" + path;
                break;
            case TO_TOKEN:
                this.connectionTag = "HOST_TO_TOKEN/" + path;
                break;
            case TO_SPI:
                this.connectionTag = "HOST_TO_SPI/" + path;
                break;
            case TO_MP_ALT:
                this.connectionTag = "HOST_TO_MP_ALT/" + path;
                break;
            case TO_ASAP:
                this.connectionTag = "HOST_TO_ASAP/" + path;
                break;
            case TO_PICASO:
                this.connectionTag = "HOST_TO_PICASO/" + path;
                break;
            default:
                this.connectionTag = "HOST_TO_UNKNOWN/" + path;
                break;
        }

        // Default cache policy allows a cached response up to 15 minutes old; setCacheControl
        // replaces it.
        this.cacheControl = new CacheControl.Builder().maxAge(15, TimeUnit.MINUTES).build();
    }

    public void addHeader(String key, String value){
        this.header.put(key, value);
    }
    public void addMessage(String key, Object value){
        this.message.put(key, value);
    }
    /**
     * Copies every entry into the header map, overwriting keys already present; passing null makes
     * putAll throw a NullPointerException.
     */
    public void addHeader(HashMap<String, String> messages){
        this.header.putAll(messages);
    }
    /**
     * Same merge rule as the header version: later entries replace earlier ones with the same key.
     */
    public void addMessage(HashMap<String, Object> messages){
        this.message.putAll(messages);
    }
    public CacheControl getCacheControl() {
        return cacheControl;
    }

    public int getConnect_timeout() {
        return connectTimeout;
    }

    public String getConnection_tag() {
        return connectionTag;
    }

    @MessageFormat
    public int getData_type() {
        return dataType;
    }

    public File getFile_1() {
        return file1;
    }

    public File getFile_2() {
        return file2;
    }

    /**
     * Unchecked conversion of the raw map: values added through addHeader are Strings, but the
     * returned map is still the live shared instance.
     */
    public HashMap<String, String> getHeader() {

        return header;
    }

    @MessageHost
    public int getHost() {
        return host;
    }

    public String getKeyFile_1() {
        return keyFile1;
    }

    public String getKeyFile_2() {
        return keyFile2;
    }

    public String getKeyMessageMultipart() {
        return keyMessageMultipart;
    }

    public HashMap<String, Object> getMessage() {
        return message;
    }

    public MessageProcess getMessageProcess() {
        return messageProcess;
    }

    public int getMultipart_data_type() {
        return multipartDataType;
    }

    public String getPath() {
        return path;
    }

    public String getPlainMessage() {
        return plainMessage;
    }

    public int getRead_timeout() {
        return readTimeout;
    }

    @HTTPMethod
    public String getRequest_method() {
        return requestMethod;
    }

    public int getRetry_count() {
        return retryCount;
    }

    public int getWrite_timeout() {
        return writeTimeout;
    }

    public boolean isShowProgressRegular() {
        return showProgressRegular;
    }

    public boolean is_cacheable() {
        return cacheable;
    }

    public boolean is_cancelable() {
        return cancelable;
    }

    public boolean is_credential() {
        return credential;
    }

    public boolean is_encrypted() {
        return encrypted;
    }

    public boolean is_show_progress() {
        return showProgress;
    }

    public void setCacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public void setConnect_timeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Replaces the tag built in the constructor; the host and path fields are left unchanged.
     */
    public void setConnection_tag(String connectionTag) {
        this.connectionTag = connectionTag;
    }

    public void setData_type(@MessageFormat int dataType) {
        this.dataType = dataType;
    }

    public void setFile_1(File file_1) {
        this.file1 = file_1;
    }

    public void setFile_2(File file_2) {
        this.file2 = file_2;
    }

    public void setIs_cacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setIs_cancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setIs_credential(boolean credential) {
        this.credential = credential;
    }

    public void setIs_encrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setIs_show_progress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setKeyFile_1(String keyFile_1) {
        this.keyFile1 = keyFile_1;
    }

    public void setKeyFile_2(String keyFile_2) {
        this.keyFile2 = keyFile_2;
    }

    public void setKeyMessageMultipart(String keyMessageMultipart) {
        this.keyMessageMultipart = keyMessageMultipart;
    }

    public void setMessageProcess(MessageProcess messageProcess) {
        this.messageProcess = messageProcess;
    }

    public void setMultipart_data_type(int multipartDataType) {
        this.multipartDataType = multipartDataType;
    }

    public void setPlainMessage(String plainMessage) {
        this.plainMessage = plainMessage;
    }

    public void setRead_timeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Accepts any string; GET, DELETE and POST are the constants defined here, and GET is the
     * default.
     */
    public void setRequest_method(@HTTPMethod String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRetry_count(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setShowProgressRegular(boolean showProgressRegular) {
        this.showProgressRegular = showProgressRegular;
    }

    public void setWrite_timeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

}
