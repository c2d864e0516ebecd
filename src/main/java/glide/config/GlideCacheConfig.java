package glide.config;

/**
 * @Description: Glide 配置
 */
public class GlideCacheConfig {
    /**
     * GLIDE_CACHE_SIZE 图片缓存最大容量     150Mb
     */
    public static final int GLIDE_CACHE_SIZE = 150000000;
    /**
     * GLIDE_CACHE_DIR 图片缓存文件夹地址
     */
    public static final String GLIDE_CACHE_DIR = "image_catch";
}
