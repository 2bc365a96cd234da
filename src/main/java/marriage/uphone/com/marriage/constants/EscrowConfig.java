package marriage.uphone.com.marriage.constants;

/**
 * 声网配置
 */

public class EscrowConfig {

    //声网AGEAR托管key
    public static final String AGORA_KEY = "YOUR_AGORA_KEY";

}
