/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization: writeObject stores the
 * cookie's fields one by one, and readObject rebuilds a Cookie from them in the same order. Both
 * Cookie fields are transient, so default serialization writes neither of them. getCookies prefers
 * the rebuilt cookie and otherwise returns the one given to the constructor.
 */
package http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 *  Cookie持久化类
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * After deserialization this is null, because readObject can't assign a final transient field.
     */
    private final transient Cookie cookies;
    /**
     * Assigned only by readObject.
     */
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    //自定义序列化方法
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order here must match the reads in readObject exactly: four objects, with
        // expiresAt between value and domain, then four booleans.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    //自定义反序列化方法
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只读取，不参与构建
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly selects hostOnlyDomain so the rebuilt cookie matches only that exact host.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
