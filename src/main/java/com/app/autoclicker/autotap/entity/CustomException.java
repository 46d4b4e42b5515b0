package com.app.autoclicker.autotap.entity;

/**
 * 自定义异常捕获
 */
public class CustomException extends Exception{
    /** 无参构造 */
    public CustomException() {
        // No message and no cause; getMessage returns null.
        super();
    }

    /**
     * 使用固定的异常消息，传入的 message 不被使用
     * @param message 消息
     */
    public CustomException(String message) {
        // The message argument is dropped; every such exception reports the fixed
        // ModeManager-not-initialized text.
        super("ModeManager 模式管理未初始化！");
    }

    /**
     * 使用固定的异常消息，传入的 message 不被使用
     * @param message 消息
     * @param cause 原因
     */
    public CustomException(String message, Throwable cause) {
        // Only the cause is kept from the arguments; the text is the same fixed message.
        super("ModeManager 模式管理未初始化！", cause);
    }

    /**
     * 用指定的原因(一个Throwable实例)创建一个新的异常。
     * @param cause 原因， <code>Throwable</code> 支持 <code>null</code> 值，表示异常的原因是未知的。
     */
    public CustomException(Throwable cause) {
        super(cause);
    }

}
