/*
 * Declares the single start entry point, which takes a map of request parameters.
 */
package com.fentavo.basemodule.network.presenter;

import java.util.Map;

public interface BasePresenter{
    void start(Map<String, Object> map);
}
