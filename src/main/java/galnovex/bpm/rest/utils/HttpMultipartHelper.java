/*
 * Builds a multipart body of optional UTF-8 plain-text parts followed by one binary part named
 * "file" that carries the stream under the given file name and content type.
 */
package galnovex.bpm.rest.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * 组装文件上传用的multipart请求体
 */
public class HttpMultipartHelper {

	private HttpMultipartHelper() {
	}

	/**
	 * 文件内容作为"file"部分，additionalFields中的每一项作为文本部分
	 */
	public static HttpEntity getMultiPartEntity(String fileName, String contentType, InputStream fileStream,
			Map<String, String> additionalFields) throws IOException {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		// A null map adds no text parts. Text parts are added first, so they come before the file
		// in the body.
		if (additionalFields != null) {
			for (Map.Entry<String, String> field : additionalFields.entrySet()) {
				builder.addTextBody(field.getKey(), field.getValue(), ContentType.TEXT_PLAIN.withCharset("UTF-8"));
			}
		}
		// The stream is handed to the builder and read only when the entity is written, so the
		// caller must keep it open until the request is sent.
		builder.addBinaryBody("file", fileStream, ContentType.create(contentType), fileName);
		return builder.build();
	}
}
