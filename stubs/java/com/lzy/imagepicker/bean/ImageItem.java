// Stand-in for the lzy ImagePicker library: one picked image (file path and what MediaStore tells about it).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
