package com.valvavia.coffenet.base.api;

import java.util.List;

/**
 * The same envelope as BaseData with a list of T as data.
 */
public class BaseDataList<T> extends BaseData<List<T>> {
}
