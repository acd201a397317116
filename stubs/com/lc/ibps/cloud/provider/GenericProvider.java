package com.lc.ibps.cloud.provider;

import com.lc.ibps.api.base.query.PageList;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's provider base: the logger, the query filter, the page answer and the error result.
 */
public abstract class GenericProvider {
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	protected QueryFilter getQueryFilter(APIRequest request) {
		return new QueryFilter(request.getParameters() == null ? new HashMap<>() : request.getParameters(),
				request.getPageNo() == null ? 1 : request.getPageNo(), request.getLimit());
	}

	protected <T> APIPageList<T> getAPIPageList(List<T> data) {
		APIPageList<T> pageList = new APIPageList<>();
		pageList.setDataResult(data);
		if (data instanceof PageList) {
			PageList<T> page = (PageList<T>) data;
			pageList.setPageResult(new APIPageList.PageResult(page.getPage(), page.getLimit(), page.getTotalCount()));
		} else {
			pageList.setPageResult(new APIPageList.PageResult(1, data.size(), data.size()));
		}
		return pageList;
	}

	protected void setExceptionResult(APIResult<?> result, int code, String text, Exception e) {
		logger.error(text, e);
		result.setState(code);
		result.setMessage(text);
		result.setCause(e.toString());
	}
}
